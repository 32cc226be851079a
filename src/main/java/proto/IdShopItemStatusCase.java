package proto;

/**
 * Which member of IdShopItemStatus's status oneof is set (field numbers 1 to 5), or none.
 */
public enum IdShopItemStatusCase {
    AVAILABLE,
    DONATION_ACCEPTED,
    DONATION_SENT,
    DONATION_RECEIVED,
    CLAIM_IN_PROGRESS,
    STATUS_NOT_SET
}
