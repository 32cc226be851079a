package messages;

/**
 * Which member of ServerMessage's data oneof is set: NOTIFICATION (10), PRESENCE (11), CHAT (12) or none.
 */
public enum ServerMessageDataCase {
    NOTIFICATION,
    PRESENCE,
    CHAT,
    DATA_NOT_SET
}
