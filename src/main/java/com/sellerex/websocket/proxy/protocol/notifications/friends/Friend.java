/*
 * Holds one friend entry as a protobuf lite message with three optional parts: a social account, a
 * name and an image. Outside code can change an instance only through the static access$ methods,
 * which pass their arguments unchanged to private set, merge and clear methods. Every parse and
 * builder method passes DEFAULT_INSTANCE to the GeneratedMessageLite runtime as the prototype. The
 * runtime then calls back into dynamicMethod for new instances, builders, the field layout and a
 * shared parser. The message-typed getters never return null and fall back to the nested type's
 * default instance, so presence is known only from hasAccount and hasImage.
 */
package com.sellerex.websocket.proxy.protocol.notifications.friends;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.sellerex.websocket.proxy.protocol.common.IdImage;
import com.sellerex.websocket.proxy.protocol.common.IdSocialAccount;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import builders.FriendBuilder;

public final class Friend extends GeneratedMessageLite<Friend, FriendBuilder>
    implements MessageLiteOrBuilder {
  public static final int ACCOUNT_FIELD_NUMBER = 1;
  /**
   * Shared empty message, set once in the static block. clearName reads its name, so changing this
   * instance would change what a cleared name becomes.
   */
  public static final Friend DEFAULT_INSTANCE;
  public static final int IMAGE_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 2;
  /**
   * Created lazily inside dynamicMethod. It is volatile so that a thread reading it outside the
   * lock sees a fully built parser.
   */
  private static volatile Parser<Friend> PARSER;
  /**
   * Null means unset; getAccount hides the null by returning IdSocialAccount's default instance.
   */
  private IdSocialAccount account_;
  private IdImage image_;
  /**
   * Never null in the shown code: it starts non-null, setName rejects null, and setNameBytes
   * always stores a decoded string.
   */
  private String name_ = "";
  
  static {
    // The class initializer finishes before any static method runs, so the prototype exists before
    // the first parse. Registering it lets the runtime look the prototype up by class.
    Friend instance = new Friend();
    DEFAULT_INSTANCE = instance;
    GeneratedMessageLite.registerDefaultInstance(Friend.class, instance);
  }
  
  /**
   * Private, so instances come only from the static block and from dynamicMethod's new-instance
   * case.
   */
  private Friend() {}
  
  /**
   * Forwards to the private setAccount. This and the other access$ methods are the only shown way
   * for code outside the class to change a Friend.
   */
  public static void access$100(Friend friend, IdSocialAccount account)
  {
    friend.setAccount(account);
  }
  
  public static void access$200(Friend friend, IdSocialAccount account)
  {
    friend.mergeAccount(account);
  }
  
  public static void access$300(Friend friend)
  {
    friend.clearAccount();
  }
  
  public static void access$400(Friend friend, String name)
  {
    friend.setName(name);
  }
  
  public static void access$500(Friend friend)
  {
    friend.clearName();
  }
  
  public static void access$600(Friend friend, ByteString bytes)
  {
    friend.setNameBytes(bytes);
  }
  
  public static void access$700(Friend friend, IdImage image)
  {
    friend.setImage(image);
  }
  
  public static void access$800(Friend friend, IdImage image)
  {
    friend.mergeImage(image);
  }
  
  public static void access$900(Friend friend)
  {
    friend.clearImage();
  }
  
  private void clearAccount()
  {
    account_ = null;
  }
  
  private void clearImage()
  {
    image_ = null;
  }
  
  private void clearName()
  {
    // Resets to the default instance's name, which is the same value the field starts with.
    name_ = getDefaultInstance().getName();
  }
  
  public static Friend getDefaultInstance()
  {
    return DEFAULT_INSTANCE;
  }
  
  /**
   * A null value throws NullPointerException from getClass before any state changes. If no account
   * is held, or the held one is the shared default, value is stored by reference with no copy.
   * Otherwise the held account is copied into a builder, value is merged over it, and buildPartial
   * returns a new message without checking required fields.
   */
  private void mergeAccount(IdSocialAccount value)
  {
    value.getClass();
    IdSocialAccount current = account_;
    if ((current != null) && (current != IdSocialAccount.getDefaultInstance()))
    {
      GeneratedMessageLite.Builder builder = IdSocialAccount.newBuilder(account_);
      builder.mergeFrom(value);
      account_ = (IdSocialAccount)builder.buildPartial();
    }
    else
    {
      account_ = value;
    }
  }
  
  /**
   * Same rule as mergeAccount. For example, merging into an unset image simply adopts value, while
   * merging into a populated one keeps the fields that value leaves unset.
   */
  private void mergeImage(IdImage value)
  {
    value.getClass();
    IdImage current = image_;
    if ((current != null) && (current != IdImage.getDefaultInstance()))
    {
      GeneratedMessageLite.Builder builder = IdImage.newBuilder(image_);
      builder.mergeFrom(value);
      image_ = (IdImage)builder.buildPartial();
    }
    else
    {
      image_ = value;
    }
  }
  
  public static FriendBuilder newBuilder()
  {
    return (FriendBuilder)DEFAULT_INSTANCE.createBuilder();
  }
  
  /**
   * Reads a varint length prefix and then that many bytes as one Friend, so several messages can
   * share a stream. It returns null when the stream is already at its end.
   */
  public static Friend parseDelimitedFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  
  public static Friend parseFrom(ByteBuffer buffer)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }
  
  public static Parser<Friend> parser()
  {
    return DEFAULT_INSTANCE.getParserForType();
  }
  
  private void setAccount(IdSocialAccount value)
  {
    // Fails fast with NullPointerException, because a stored null would later read as unset rather
    // than as an error.
    value.getClass();
    account_ = value;
  }
  
  private void setImage(IdImage value)
  {
    value.getClass();
    image_ = value;
  }
  
  private void setName(String value)
  {
    value.getClass();
    name_ = value;
  }
  
  private void setNameBytes(ByteString bytes)
  {
    // Throws if the bytes are not valid UTF-8, which leaves name_ unchanged.
    AbstractMessageLite.checkByteStringIsUtf8(bytes);
    name_ = bytes.toStringUtf8();
  }
  
  // Protobuf runtime hook, dispatched on the ordinal of the requested operation.
  @Override
  public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1)
  {
    switch (method.ordinal())
    {
    default: 
      throw new UnsupportedOperationException();
    case 6: 
      // Double-checked locking: the unlocked read is the fast path. The second read inside the
      // lock stops two racing threads from each building and publishing a parser.
      Parser<Friend> parser = PARSER;
      if (parser == null) {
        synchronized (Friend.class)
        {
          parser = PARSER;
          if (parser == null)
          {
            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<Friend>(DEFAULT_INSTANCE);
            PARSER = parser;
          }
        }
      }
      return parser;
    case 5: 
      return DEFAULT_INSTANCE;
    case 4: 
      return new FriendBuilder();
    case 3: 
      return new Friend();
    case 2: 
      // The Object array names the backing fields, and the runtime finds them by those names.
      // Renaming account_, name_ or image_ without updating these strings breaks parsing and
      // serialization.
      return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\000\003\000\000\001\003\003\000\000\000\001\t\002\u0208\003\t", new Object[] { "account_", "name_", "image_" });
    case 1: 
      return null;
    case 0: 
      return Byte.valueOf((byte)1);
    }
  }
  
  public IdSocialAccount getAccount()
  {
    // Never returns null. An unset account and one explicitly set to the default instance read the
    // same here.
    Object current = account_;
    Object result = current;
    if (current == null) {
      result = IdSocialAccount.getDefaultInstance();
    }
    return (IdSocialAccount)result;
  }
  
  public IdImage getImage()
  {
    Object current = image_;
    Object result = current;
    if (current == null) {
      result = IdImage.getDefaultInstance();
    }
    return (IdImage)result;
  }
  
  public String getName()
  {
    return name_;
  }
  
  public ByteString getNameBytes()
  {
    // Builds a new ByteString on each call, so callers that need it repeatedly should keep the
    // result.
    return ByteString.copyFromUtf8(name_);
  }
  
  public boolean hasAccount()
  {
    // True for any non-null account_, even one holding the default instance.
    return account_ != null;
  }
  
  public boolean hasImage()
  {
    return image_ != null;
  }
  
  public static FriendBuilder newBuilder(Friend friend)
  {
    // The builder starts from a copy of friend's fields, and friend itself is not changed.
    return (FriendBuilder)DEFAULT_INSTANCE.createBuilder(friend);
  }
  
  public static Friend parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Friend parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }
  
  public static Friend parseFrom(ByteString bytes)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }
  
  public static Friend parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }
  
  /**
   * Throws InvalidProtocolBufferException on malformed input. An empty array yields a message with
   * no field set.
   */
  public static Friend parseFrom(byte[] data)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  
  public static Friend parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  
  public static Friend parseFrom(InputStream input)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  
  public static Friend parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  
  public static Friend parseFrom(CodedInputStream codedInput)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput);
  }
  
  public static Friend parseFrom(CodedInputStream codedInput, ExtensionRegistryLite extensionRegistry)
    throws IOException
  {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInput, extensionRegistry);
  }
}
