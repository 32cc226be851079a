/*
 * Builder for the promotion notification message, seeded with the message's default instance so
 * that unset fields keep their default values when built.
 */
package qa;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.sellerex.websocket.proxy.protocol.notifications.promotion.NotificationPromotion;

/**
 * Protobuf-lite builder for NotificationPromotion, starting from its default instance.
 */
public final class NotificationPromotionBuilder extends GeneratedMessageLite.Builder<NotificationPromotion, NotificationPromotionBuilder> implements MessageLiteOrBuilder {
    public NotificationPromotionBuilder() {
        super(NotificationPromotion.DEFAULT_INSTANCE);
    }
}
