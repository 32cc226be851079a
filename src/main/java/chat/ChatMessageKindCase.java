package chat;

/**
 * Which member of ChatMessage's kind oneof is set: MEMBER_ADDED (1), NEW_MESSAGE (2) or none.
 */
public enum ChatMessageKindCase {
    MEMBER_ADDED,
    NEW_MESSAGE,
    KIND_NOT_SET
}
