/*
 * Carries one optional IdSocialAccount, the removed account, as a protobuf lite message. Outside
 * code can change it only through the three static access$ forwarders to private set, merge and
 * clear methods. Each parse overload hands DEFAULT_INSTANCE to GeneratedMessageLite as the
 * prototype. The runtime calls back into dynamicMethod for new instances, builders, the field
 * layout and a shared parser, and getRemovedAccount never returns null.
 */
package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationFriendRemovedBuilder;

public final class NotificationFriendRemoved extends GeneratedMessageLite<NotificationFriendRemoved, NotificationFriendRemovedBuilder>
    implements MessageLiteOrBuilder {
  /**
   * Prototype for every builder and parse call in this class. It is assigned once in the static
   * block and registered with the runtime there.
   */
  public static final NotificationFriendRemoved DEFAULT_INSTANCE;
  /**
   * Lazily built in dynamicMethod and read without a lock. The volatile modifier makes a parser
   * published by one thread fully visible to the others.
   */
  private static volatile Parser<NotificationFriendRemoved> PARSER;
  public static final int REMOVED_ACCOUNT_FIELD_NUMBER = 1;
  /**
   * Null while unset. hasRemovedAccount tests this reference directly, while the getter
   * substitutes a default.
   */
  private IdSocialAccount removedAccount_;
  
  static {
    // Runs before any static method can be used, so DEFAULT_INSTANCE is never null when the parse
    // methods read it.
    NotificationFriendRemoved instance = new NotificationFriendRemoved();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(NotificationFriendRemoved.class, instance);
  }
  
  /**
   * Private, so only the static block and dynamicMethod's new-instance case create instances.
   */
  private NotificationFriendRemoved() {}
  
  /**
   * Forwards the call as-is to setRemovedAccount, so a null account fails there. The other two
   * access$ methods forward to merge and clear in the same way.
   */
  public static void access$100(NotificationFriendRemoved removed, IdSocialAccount account)
  {
    removed.setRemovedAccount(account);
  }
  
  public static void access$200(NotificationFriendRemoved removed, IdSocialAccount account)
  {
    removed.mergeRemovedAccount(account);
  }
  
  public static void access$300(NotificationFriendRemoved removed)
  {
    removed.clearRemovedAccount();
  }
  
  private void clearRemovedAccount()
  {
    // Returns the field to unset, so hasRemovedAccount becomes false and the getter falls back to
    // the default.
    removedAccount_ = null;
  }
  
  public static NotificationFriendRemoved getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * A null value throws NullPointerException before the field is read. When the field is unset or
   * holds the shared default, value is adopted by reference. Otherwise a builder copies the
   * current account, merges value over it and stores the buildPartial result as a new object. For
   * example, an unset field simply takes value, while a populated one keeps the fields that value
   * does not set.
   */
  private void mergeRemovedAccount(IdSocialAccount value)
  {
    value.getClass();
    IdSocialAccount current = removedAccount_;
    if ((current != null) && (current != IdSocialAccount.getDefaultInstance()))
    {
      GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(removedAccount_);
      builder.mergeFrom(value);
      removedAccount_ = (IdSocialAccount)builder.buildPartial();
    }
    else
    {
      removedAccount_ = value;
    }
  }
  
  public static NotificationFriendRemovedBuilder newBuilder()
  {
    return (NotificationFriendRemovedBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  /**
   * Expects a varint length before the message bytes, and returns null if the stream is already
   * exhausted.
   */
  public static NotificationFriendRemoved parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotificationFriendRemoved parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<NotificationFriendRemoved> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setRemovedAccount(IdSocialAccount value)
  {
    // Rejects null up front, because storing null would silently turn the field back to unset.
    value.getClass();
    removedAccount_ = value;
  }
  
  // Protobuf runtime hook, dispatched on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal())
    {
    default: 
      // Any operation not listed below is refused with UnsupportedOperationException.
      throw new UnsupportedOperationException();
    case 6: 
      Parser<NotificationFriendRemoved> parser = PARSER;
      // Checks once without the lock and again under it, so concurrent first calls end up sharing
      // a single parser.
      if (parser == null) {
        synchronized (NotificationFriendRemoved.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationFriendRemoved>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new NotificationFriendRemovedBuilder();
    case 3: 
      return new NotificationFriendRemoved();
    case 2: 
      // The runtime looks up the backing field by the name given in the array. Renaming
      // removedAccount_ without changing this string breaks parsing and serialization.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001\t", new Object[] { "removedAccount_" });
    case 1: 
      return null;
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public IdSocialAccount getRemovedAccount()
  {
    // Returns IdSocialAccount's default instance when unset, so callers never see null but cannot
    // tell unset from default without hasRemovedAccount.
    Object current = removedAccount_;
    Object result = current;
    if (current == null) {
      result = IdSocialAccount.getDefaultInstance();
    }
    return (IdSocialAccount)result;
  }
  
  public boolean hasRemovedAccount()
  {
    // Also true when the field was explicitly set to the default instance.
    return removedAccount_ != null;
  }
  
  public static NotificationFriendRemovedBuilder newBuilder(NotificationFriendRemoved removed)
  {
    // The new builder begins with a copy of removed's account, and removed stays unchanged.
    return (NotificationFriendRemovedBuilder)DEFAULT_INSTANCE.createBuilder(removed);
  }
  
  public static NotificationFriendRemoved parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static NotificationFriendRemoved parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  
  public static NotificationFriendRemoved parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static NotificationFriendRemoved parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }
  
  public static NotificationFriendRemoved parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // Malformed bytes throw InvalidProtocolBufferException. Empty input yields a message whose
    // account is unset.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static NotificationFriendRemoved parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static NotificationFriendRemoved parseFrom(InputStream input)
    throws IOException
  {
    // Consumes the stream to its end as one message. Use parseDelimitedFrom when several messages
    // share a stream.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotificationFriendRemoved parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static NotificationFriendRemoved parseFrom(CodedInputStream codedInput)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }
  
  public static NotificationFriendRemoved parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }
}
