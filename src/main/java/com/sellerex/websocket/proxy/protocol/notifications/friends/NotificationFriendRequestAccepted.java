/*
 * Wraps one optional Friend, the requestee, as a protobuf lite message, so it nests the account,
 * name and image that Friend holds. The three static access$ forwarders are the only shown way for
 * outside code to set, merge or clear it. Parsing and building go through GeneratedMessageLite
 * with DEFAULT_INSTANCE as the prototype, and the runtime calls dynamicMethod for new objects, the
 * field layout and a lazily shared parser. getRequestee never returns null, so presence must be
 * checked with hasRequestee.
 */
package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.NotificationFriendRequestAcceptedBuilder;

public final class NotificationFriendRequestAccepted extends GeneratedMessageLite<NotificationFriendRequestAccepted, NotificationFriendRequestAcceptedBuilder>
    implements MessageLiteOrBuilder {
  /**
   * Empty prototype created once in the static block. Every static parse and newBuilder call
   * starts from it.
   */
  public static final NotificationFriendRequestAccepted DEFAULT_INSTANCE;
  /**
   * Built on first request in dynamicMethod and shared after that. It is volatile because the fast
   * path reads it without holding the lock.
   */
  private static volatile Parser<NotificationFriendRequestAccepted> PARSER;
  public static final int REQUESTEE_FIELD_NUMBER = 1;
  /**
   * Null means no requestee; the getter replaces the null with Friend's default instance.
   */
  private Friend requestee_;
  
  static {
    NotificationFriendRequestAccepted instance = new NotificationFriendRequestAccepted();
    DEFAULT_INSTANCE = instance;
    // Makes the prototype findable by class before any parse can run, because the static
    // initializer finishes first.
    GeneratedMessageLite.registerDefaultInstance(NotificationFriendRequestAccepted.class, instance);
  }
  
  /**
   * Private, so only the static block and dynamicMethod's new-instance case construct this type.
   */
  private NotificationFriendRequestAccepted() {}
  
  /**
   * Passes friend straight to setRequestee, so null is rejected there. The merge and clear
   * forwarders below work the same way.
   */
  public static void access$100(NotificationFriendRequestAccepted accepted, Friend friend)
  {
    accepted.setRequestee(friend);
  }
  
  public static void access$200(NotificationFriendRequestAccepted accepted, Friend friend)
  {
    accepted.mergeRequestee(friend);
  }
  
  public static void access$300(NotificationFriendRequestAccepted accepted)
  {
    accepted.clearRequestee();
  }
  
  private void clearRequestee()
  {
    // After this, hasRequestee returns false and getRequestee returns Friend's default instance.
    requestee_ = null;
  }
  
  public static NotificationFriendRequestAccepted getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * A null value throws NullPointerException first. An unset or default requestee is replaced by
   * value by reference. Otherwise Friend's builder copies the held requestee, merges value in and
   * keeps the buildPartial result. For example, if the held requestee has an account and value has
   * only an image, the result has both.
   */
  private void mergeRequestee(Friend value)
  {
    value.getClass();
    Friend current = requestee_;
    if ((current != null) && (current != Friend.getDefaultInstance()))
    {
      GeneratedMessageLite.Builder builder = Friend.newBuilder(requestee_);
      builder.mergeFrom(value);
      requestee_ = (Friend)builder.buildPartial();
    }
    else
    {
      requestee_ = value;
    }
  }
  
  public static NotificationFriendRequestAcceptedBuilder newBuilder()
  {
    return (NotificationFriendRequestAcceptedBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  /**
   * Reads a varint length and then exactly that many bytes. It returns null when the stream has no
   * more data.
   */
  public static NotificationFriendRequestAccepted parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<NotificationFriendRequestAccepted> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setRequestee(Friend value)
  {
    // Null fails here with NullPointerException, because keeping it would make the field read as
    // unset.
    value.getClass();
    requestee_ = value;
  }
  
  // Protobuf runtime hook, dispatched on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal())
    {
    default: 
      // Operations not handled below raise UnsupportedOperationException.
      throw new UnsupportedOperationException();
    case 6: 
      Parser<NotificationFriendRequestAccepted> parser = PARSER;
      // Double-checked locking: the re-read under the class lock stops two threads from each
      // creating a parser and publishing different ones.
      if (parser == null) {
        synchronized (NotificationFriendRequestAccepted.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<NotificationFriendRequestAccepted>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new NotificationFriendRequestAcceptedBuilder();
    case 3: 
      return new NotificationFriendRequestAccepted();
    case 2: 
      // The runtime binds the field by the name in the array, so renaming requestee_ without
      // updating this string breaks parsing and serialization.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\001\000\000\001\001\001\000\000\000\001\t", new Object[] { "requestee_" });
    case 1: 
      return null;
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public Friend getRequestee()
  {
    // Falls back to Friend's default instance, so the result is never null and its own getters are
    // safe to chain.
    Object current = requestee_;
    Object result = current;
    if (current == null) {
      result = Friend.getDefaultInstance();
    }
    return (Friend)result;
  }
  
  public boolean hasRequestee()
  {
    // Checks only the reference, so a requestee explicitly set to the default instance still
    // counts as present.
    return requestee_ != null;
  }
  
  public static NotificationFriendRequestAcceptedBuilder newBuilder(NotificationFriendRequestAccepted accepted)
  {
    // The builder starts from a copy of accepted's requestee, and accepted is not modified.
    return (NotificationFriendRequestAcceptedBuilder)DEFAULT_INSTANCE.createBuilder(accepted);
  }
  
  public static NotificationFriendRequestAccepted parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    // Throws InvalidProtocolBufferException for malformed input. Empty input gives a message with
    // no requestee.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(InputStream input)
    throws IOException
  {
    // Treats everything up to the end of the stream as one message, unlike parseDelimitedFrom.
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(CodedInputStream codedInput)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }
  
  public static NotificationFriendRequestAccepted parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }
}
