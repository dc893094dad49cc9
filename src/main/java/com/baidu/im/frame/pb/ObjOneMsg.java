/*
 * Holds a protocol-buffers-lite message with seventeen fields that describe one chat message,
 * together with its wire parser, its serializer and a mutable builder. Bytes come in through
 * PARSER, whose stream constructor reads tags in a loop, records each scalar or string field it
 * finds in a presence bit mask, and keeps unrecognised data as raw bytes. writeTo emits the
 * present fields in field-number order and then those raw bytes. Builder collects values under its
 * own bit mask, and buildPartial copies them into a new immutable message, translating the mask
 * layout as it goes. Message and Builder share the read accessors of OneMsgOrBuilder, and every
 * string field is stored as either a String or a ByteString and converted lazily on first access.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Static container for the message type, its builder and the shared accessor interface; it cannot
 * be instantiated, because its only constructor is private.
 */
public final class ObjOneMsg
{
  private ObjOneMsg()
  {
  }

  /**
   * The message declares no extensions, so this leaves the registry unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite)
  {
  }

  /**
   * Immutable once built or parsed, except for the lazy String/ByteString swaps in the getters and
   * the memoized size and initialization flags. Its presence mask uses bits 0x1 to 0x200 for
   * fields 1 to 10 and bits 0x400 to 0x8000 for fields 12 to 17. The repeated field 11 has no
   * presence bit; it is present whenever its list is non-empty.
   */
  public static final class OneMsg extends GeneratedMessageLite
    implements ObjOneMsg.OneMsgOrBuilder
  {
    /**
     * Each field number pairs with a tag in the parsing switch, where tag = number << 3 | wire
     * type. For example, CHATTYPE 1 with varint type 0 gives tag 8, and FROMID 2 with
     * length-delimited type 2 gives tag 18.
     */
    public static final int CHATTYPE_FIELD_NUMBER = 1;
    public static final int CLIENTMSGID_FIELD_NUMBER = 13;
    public static final int COMPATIBLETEXT_FIELD_NUMBER = 15;
    public static final int CONTENT_FIELD_NUMBER = 6;
    public static final int EXTRA_FIELD_NUMBER = 17;
    public static final int FROMID_FIELD_NUMBER = 2;
    public static final int FROMNAME_FIELD_NUMBER = 3;
    public static final int ISREALTIME_FIELD_NUMBER = 10;
    public static final int MSGTEMPLATE_FIELD_NUMBER = 12;
    public static final int NOTIFYTEXT_FIELD_NUMBER = 14;
    public static final int OPTIONS_FIELD_NUMBER = 11;
    /**
     * The static parseFrom and parseDelimitedFrom methods and Builder.mergeFrom all decode through
     * this parser, which builds a message straight from the stream constructor without a builder
     * in between.
     */
    public static Parser<OneMsg> PARSER = new AbstractParser<OneMsg>()
    {
      public ObjOneMsg.OneMsg parsePartialFrom(CodedInputStream paramAnonymousCodedInputStream, ExtensionRegistryLite paramAnonymousExtensionRegistryLite)
        throws InvalidProtocolBufferException
      {
        return new ObjOneMsg.OneMsg(paramAnonymousCodedInputStream, paramAnonymousExtensionRegistryLite);
      }
    };
    public static final int PREVIOUSSEQ_FIELD_NUMBER = 16;
    public static final int SENDTIME_FIELD_NUMBER = 9;
    public static final int SEQ_FIELD_NUMBER = 5;
    public static final int SERVERTIME_FIELD_NUMBER = 8;
    public static final int TOID_FIELD_NUMBER = 4;
    public static final int VIEW_FIELD_NUMBER = 7;
    /**
     * Shared empty message. It is created through the constructor that does no parsing, so its
     * fields stay null until the static block below calls initFields. Because static initializers
     * run in textual order, this declaration has to stay ahead of that block.
     */
    private static final OneMsg defaultInstance = new OneMsg(true);
    private static final long serialVersionUID = 0L;
    /**
     * Presence mask, with one bit per non-repeated field in the message layout described on the
     * class; has* tests these bits, and getSerializedSize and writeTo skip any field whose bit is
     * clear.
     */
    private int bitField0_;
    /**
     * Holds CHAT_P2P until field 1 is parsed or set with an enum constant this code recognises.
     */
    private EnumChatType.EChatType chatType_;
    private long clientMsgID_;
    /**
     * Holds either a String or a ByteString, depending on which getter last converted it; fromId_,
     * fromName_, toId_, view_, msgTemplate_, notifyText_ and extra_ follow the same scheme.
     */
    private Object compatibleText_;
    /**
     * Holds the default MsgContent instance while field 6 is absent, so getContent never returns
     * null.
     */
    private ObjMsgContent.MsgContent content_;
    private Object extra_;
    private Object fromId_;
    private Object fromName_;
    private boolean isRealTime_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet checked, 0 means a required field is
     * missing, and 1 means complete.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds -1 until getSerializedSize first runs. Caching is valid because field values do not
     * change after construction.
     */
    private int memoizedSerializedSize;
    private Object msgTemplate_;
    private Object notifyText_;
    /**
     * Entries of repeated field 11. After parsing or building, this is the shared empty list, an
     * unmodifiable view, or a list shared with a builder that will copy it before editing.
     */
    private LazyStringList options_;
    private long previousSeq_;
    private long sendTime_;
    private long seq_;
    private long serverTime_;
    private Object toId_;
    /**
     * Bytes of every field this class did not recognise while parsing, including chatType numbers
     * with no known enum constant; writeTo appends them unchanged so they survive a round trip.
     */
    private final ByteString unknownFields;
    private Object view_;

    static
    {
      // Gives the default instance its field defaults. Without this call, its getters would return
      // null, and clear* methods that read from it would store null.
      defaultInstance.initFields();
    }

    /**
     * Decodes one message from the stream. On failure, the thrown exception carries this partly
     * filled object, and the finally block still freezes options_ and assigns unknownFields, so
     * the partial message stays consistent.
     */
    private OneMsg(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      // Defaults are set before any tag is read, so a field missing from the input reads as its
      // default rather than null.
      initFields();
      // Unknown fields are re-encoded into this side buffer as they are met, and the buffer
      // becomes unknownFields once the loop ends.
      ByteString.Output localOutput = ByteString.newOutput();
      CodedOutputStream localCodedOutputStream = CodedOutputStream.newInstance(localOutput);
      // bit 0x400 is set once options_ has been replaced by a mutable list
      int k = 0;
      boolean bool = false;
      try
      {
        // Loops until the end of input or an end-group tag; fields may arrive in any order, and a
        // later occurrence of a scalar field overwrites an earlier one.
        while (!bool)
        {
          int i = paramCodedInputStream.readTag();
          switch (i)
          {
          // readTag returns 0 at the end of input, which ends the loop normally.
          case 0:
            bool = true;
            break;
          case 8:
          {
            int m = paramCodedInputStream.readEnum();
            // When valueOf yields null for an unrecognised number, the tag and the raw value are
            // copied into the unknown-field buffer and the presence bit stays clear. So
            // hasChatType is false, yet writeTo still emits the original bytes.
            EnumChatType.EChatType localEChatType = EnumChatType.EChatType.valueOf(m);
            if (localEChatType == null)
            {
              localCodedOutputStream.writeRawVarint32(i);
              localCodedOutputStream.writeRawVarint32(m);
            }
            else
            {
              this.bitField0_ = (0x1 | this.bitField0_);
              this.chatType_ = localEChatType;
            }
            break;
          }
          case 18:
          {
            // The raw bytes are kept without UTF-8 decoding; getFromId decodes them on first
            // access. The other string cases do the same.
            ByteString localByteString3 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x2 | this.bitField0_);
            this.fromId_ = localByteString3;
            break;
          }
          case 26:
          {
            ByteString localByteString1 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x4 | this.bitField0_);
            this.fromName_ = localByteString1;
            break;
          }
          case 34:
          {
            ByteString localByteString5 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x8 | this.bitField0_);
            this.toId_ = localByteString5;
            break;
          }
          case 40:
            this.bitField0_ = (0x10 | this.bitField0_);
            // Field 5 is read as an unsigned 64-bit varint into a signed long, so values above
            // Long.MAX_VALUE appear negative; the other uint64 fields behave the same way.
            this.seq_ = paramCodedInputStream.readUInt64();
            break;
          case 50:
          {
            ObjMsgContent.MsgContent.Builder localBuilder = null;
            // If field 6 already appeared, the new occurrence is merged into the earlier one
            // instead of replacing it, following the protobuf rule for repeated embedded messages.
            if ((0x20 & this.bitField0_) == 32)
              localBuilder = this.content_.toBuilder();
            // The nested message is parsed through MsgContent.PARSER with the same extension
            // registry.
            this.content_ = paramCodedInputStream.readMessage(ObjMsgContent.MsgContent.PARSER, paramExtensionRegistryLite);
            if (localBuilder != null)
            {
              localBuilder.mergeFrom(this.content_);
              this.content_ = localBuilder.buildPartial();
            }
            this.bitField0_ = (0x20 | this.bitField0_);
            break;
          }
          case 58:
          {
            ByteString localByteString4 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x40 | this.bitField0_);
            this.view_ = localByteString4;
            break;
          }
          case 64:
            this.bitField0_ = (0x80 | this.bitField0_);
            this.serverTime_ = paramCodedInputStream.readUInt64();
            break;
          case 72:
            this.bitField0_ = (0x100 | this.bitField0_);
            this.sendTime_ = paramCodedInputStream.readUInt64();
            break;
          case 80:
            this.bitField0_ = (0x200 | this.bitField0_);
            this.isRealTime_ = paramCodedInputStream.readBool();
            break;
          case 90:
          {
            ByteString localByteString2 = paramCodedInputStream.readBytes();
            // Tag 90 is 11 << 3 | 2. The first occurrence replaces the shared empty list with a
            // fresh one, because the shared list must not be appended to; every later occurrence
            // appends one more entry.
            if ((k & 0x400) != 1024)
            {
              this.options_ = new LazyStringArrayList();
              k |= 1024;
            }
            this.options_.add(localByteString2);
            break;
          }
          case 98:
          {
            ByteString localByteString6 = paramCodedInputStream.readBytes();
            // Field 12 takes bit 0x400 in the message mask, although the Builder keeps it at
            // 0x800.
            this.bitField0_ = (0x400 | this.bitField0_);
            this.msgTemplate_ = localByteString6;
            break;
          }
          case 104:
            this.bitField0_ = (0x800 | this.bitField0_);
            this.clientMsgID_ = paramCodedInputStream.readUInt64();
            break;
          case 114:
          {
            ByteString localByteString7 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x1000 | this.bitField0_);
            this.notifyText_ = localByteString7;
            break;
          }
          case 122:
          {
            ByteString localByteString8 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x2000 | this.bitField0_);
            this.compatibleText_ = localByteString8;
            break;
          }
          // Tag 128 is 16 << 3 | 0. Fields 16 and 17 have two-byte tags on the wire, unlike fields
          // 1 to 15.
          case 128:
            this.bitField0_ = (0x4000 | this.bitField0_);
            this.previousSeq_ = paramCodedInputStream.readUInt64();
            break;
          case 138:
          {
            ByteString localByteString9 = paramCodedInputStream.readBytes();
            this.bitField0_ = (0x8000 | this.bitField0_);
            this.extra_ = localByteString9;
            break;
          }
          default:
            // parseUnknownField copies an unrecognised field into the side buffer and returns
            // false on an end-group tag, which ends the loop.
            if (!parseUnknownField(paramCodedInputStream, localCodedOutputStream, paramExtensionRegistryLite, i))
              bool = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
      {
        // Attaches the partial message, so Builder.mergeFrom can still merge whatever was decoded
        // before the error.
        throw localInvalidProtocolBufferException.setUnfinishedMessage(this);
      }
      catch (IOException localIOException)
      {
        // A plain I/O failure is rewrapped as a protocol exception that carries the same partial
        // message.
        throw new InvalidProtocolBufferException(localIOException.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        if ((k & 0x400) == 1024)
          this.options_ = this.options_.getUnmodifiableView();
        try
        {
          // Flushing is needed before toByteString, or unknown bytes still buffered in the coded
          // stream would be missing from unknownFields.
          localCodedOutputStream.flush();
        }
        catch (IOException localIOException2)
        {
        }
        finally
        {
          // Placed in an inner finally, so the final field is assigned on every path, including
          // when flush throws.
          this.unknownFields = localOutput.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Only the unknown fields come from the builder here; buildPartial copies every other field
     * and the translated presence mask afterwards.
     */
    private OneMsg(GeneratedMessageLite.Builder paramBuilder)
    {
      super(paramBuilder);
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = paramBuilder.getUnknownFields();
    }

    /**
     * Used only for the default instance. It leaves fields unset until the static block calls
     * initFields.
     */
    private OneMsg(boolean paramBoolean)
    {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.EMPTY;
    }

    public static OneMsg getDefaultInstance()
    {
      return defaultInstance;
    }

    /**
     * Sets every field to its protobuf default without touching bitField0_, so all has* methods
     * stay false.
     */
    private void initFields()
    {
      this.chatType_ = EnumChatType.EChatType.CHAT_P2P;
      this.fromId_ = "";
      this.fromName_ = "";
      this.toId_ = "";
      this.seq_ = 0L;
      this.content_ = ObjMsgContent.MsgContent.getDefaultInstance();
      this.view_ = "";
      this.serverTime_ = 0L;
      this.sendTime_ = 0L;
      this.isRealTime_ = false;
      this.options_ = LazyStringArrayList.EMPTY;
      this.msgTemplate_ = "";
      this.clientMsgID_ = 0L;
      this.notifyText_ = "";
      this.compatibleText_ = "";
      this.previousSeq_ = 0L;
      this.extra_ = "";
    }

    public static OneMsg.Builder newBuilder()
    {
      return OneMsg.Builder.create();
    }

    /**
     * Starts from an empty builder and merges the prototype, so only fields the prototype has set
     * are copied.
     */
    public static OneMsg.Builder newBuilder(OneMsg paramOneMsg)
    {
      return newBuilder().mergeFrom(paramOneMsg);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes as one message, which allows
     * several messages to be read from one stream.
     */
    public static OneMsg parseDelimitedFrom(InputStream paramInputStream)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(paramInputStream);
    }

    public static OneMsg parseDelimitedFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(paramInputStream, paramExtensionRegistryLite);
    }

    /**
     * The AbstractParser parseFrom methods reject a result whose isInitialized is false. So input
     * lacking content, view, sendTime or isRealTime fails here, even though the stream constructor
     * itself accepts it.
     */
    public static OneMsg parseFrom(ByteString paramByteString)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString);
    }

    public static OneMsg parseFrom(ByteString paramByteString, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramByteString, paramExtensionRegistryLite);
    }

    public static OneMsg parseFrom(CodedInputStream paramCodedInputStream)
      throws IOException
    {
      return PARSER.parseFrom(paramCodedInputStream);
    }

    public static OneMsg parseFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      return PARSER.parseFrom(paramCodedInputStream, paramExtensionRegistryLite);
    }

    public static OneMsg parseFrom(InputStream paramInputStream)
      throws IOException
    {
      return PARSER.parseFrom(paramInputStream);
    }

    public static OneMsg parseFrom(InputStream paramInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
      throws IOException
    {
      return PARSER.parseFrom(paramInputStream, paramExtensionRegistryLite);
    }

    public static OneMsg parseFrom(byte[] paramArrayOfByte)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte);
    }

    public static OneMsg parseFrom(byte[] paramArrayOfByte, ExtensionRegistryLite paramExtensionRegistryLite)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(paramArrayOfByte, paramExtensionRegistryLite);
    }

    public EnumChatType.EChatType getChatType()
    {
      return this.chatType_;
    }

    public long getClientMsgID()
    {
      return this.clientMsgID_;
    }

    /**
     * When the stored value is a ByteString, it is decoded to a String. The String is cached only
     * if the bytes are valid UTF-8; otherwise the original bytes are kept, so they re-serialize
     * unchanged, and each call decodes them again.
     */
    public String getCompatibleText()
    {
      Object localObject = this.compatibleText_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.compatibleText_ = str;
        return str;
      }
      return (String)localObject;
    }

    /**
     * Encodes a stored String as UTF-8 and caches the ByteString in its place. A later
     * getCompatibleText then decodes it again, so the two getters can swap the stored form back
     * and forth.
     */
    public ByteString getCompatibleTextBytes()
    {
      Object localObject = this.compatibleText_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.compatibleText_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public ObjMsgContent.MsgContent getContent()
    {
      return this.content_;
    }

    public OneMsg getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Same lazy decode-and-cache as getCompatibleText, applied to field 17.
     */
    public String getExtra()
    {
      Object localObject = this.extra_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.extra_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getExtraBytes()
    {
      Object localObject = this.extra_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.extra_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    /**
     * Same lazy conversion, for field 2; getFromName, getMsgTemplate, getNotifyText, getToId and
     * getView follow the identical pattern.
     */
    public String getFromId()
    {
      Object localObject = this.fromId_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.fromId_ = str;
        return str;
      }
      return (String)localObject;
    }

    /**
     * Same encode-and-cache as getCompatibleTextBytes, used by getSerializedSize and writeTo so
     * that each string is encoded once.
     */
    public ByteString getFromIdBytes()
    {
      Object localObject = this.fromId_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.fromId_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public String getFromName()
    {
      Object localObject = this.fromName_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.fromName_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getFromNameBytes()
    {
      Object localObject = this.fromName_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.fromName_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public boolean getIsRealTime()
    {
      return this.isRealTime_;
    }

    public String getMsgTemplate()
    {
      Object localObject = this.msgTemplate_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.msgTemplate_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getMsgTemplateBytes()
    {
      Object localObject = this.msgTemplate_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.msgTemplate_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public String getNotifyText()
    {
      Object localObject = this.notifyText_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.notifyText_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getNotifyTextBytes()
    {
      Object localObject = this.notifyText_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.notifyText_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public String getOptions(int paramInt)
    {
      // An index outside 0 to getOptionsCount() - 1 makes the list throw
      // IndexOutOfBoundsException.
      return this.options_.get(paramInt);
    }

    public ByteString getOptionsBytes(int paramInt)
    {
      // Returns the entry as raw bytes, which is how getSerializedSize and writeTo read it.
      return this.options_.getByteString(paramInt);
    }

    public int getOptionsCount()
    {
      return this.options_.size();
    }

    public ProtocolStringList getOptionsList()
    {
      // Returns the stored list itself, not a copy; for parsed or built messages it is
      // unmodifiable or the shared empty list.
      return this.options_;
    }

    public Parser<OneMsg> getParserForType()
    {
      return PARSER;
    }

    public long getPreviousSeq()
    {
      return this.previousSeq_;
    }

    public long getSendTime()
    {
      return this.sendTime_;
    }

    public long getSeq()
    {
      return this.seq_;
    }

    /**
     * Adds the encoded size of each present field, tag included, to the size of the repeated
     * entries and the unknown bytes, then caches the total. Example: previousSeq = 1 alone costs
     * computeUInt64Size(16, 1) = 2 tag bytes + 1 value byte = 3.
     */
    public int getSerializedSize()
    {
      int i = this.memoizedSerializedSize;
      if (i != -1)
        return i;
      int j = 0x1 & this.bitField0_;
      int k = 0;
      if (j == 1)
        k = 0 + CodedOutputStream.computeEnumSize(1, this.chatType_.getNumber());
      if ((0x2 & this.bitField0_) == 2)
        k += CodedOutputStream.computeBytesSize(2, getFromIdBytes());
      if ((0x4 & this.bitField0_) == 4)
        k += CodedOutputStream.computeBytesSize(3, getFromNameBytes());
      if ((0x8 & this.bitField0_) == 8)
        k += CodedOutputStream.computeBytesSize(4, getToIdBytes());
      if ((0x10 & this.bitField0_) == 16)
        k += CodedOutputStream.computeUInt64Size(5, this.seq_);
      if ((0x20 & this.bitField0_) == 32)
        k += CodedOutputStream.computeMessageSize(6, this.content_);
      if ((0x40 & this.bitField0_) == 64)
        k += CodedOutputStream.computeBytesSize(7, getViewBytes());
      if ((0x80 & this.bitField0_) == 128)
        k += CodedOutputStream.computeUInt64Size(8, this.serverTime_);
      if ((0x100 & this.bitField0_) == 256)
        k += CodedOutputStream.computeUInt64Size(9, this.sendTime_);
      if ((0x200 & this.bitField0_) == 512)
        k += CodedOutputStream.computeBoolSize(10, this.isRealTime_);
      int m = 0;
      for (int i1 = 0; i1 < this.options_.size(); i1++)
        m += CodedOutputStream.computeBytesSizeNoTag(this.options_.getByteString(i1));
      // Field 11 has a one-byte tag, so one byte is added per entry: with the two entries above, 5
      // + 2 = 7 bytes in total for the field.
      int i2 = k + m + 1 * getOptionsList().size();
      if ((0x400 & this.bitField0_) == 1024)
        i2 += CodedOutputStream.computeBytesSize(12, getMsgTemplateBytes());
      if ((0x800 & this.bitField0_) == 2048)
        i2 += CodedOutputStream.computeUInt64Size(13, this.clientMsgID_);
      if ((0x1000 & this.bitField0_) == 4096)
        i2 += CodedOutputStream.computeBytesSize(14, getNotifyTextBytes());
      if ((0x2000 & this.bitField0_) == 8192)
        i2 += CodedOutputStream.computeBytesSize(15, getCompatibleTextBytes());
      if ((0x4000 & this.bitField0_) == 16384)
        i2 += CodedOutputStream.computeUInt64Size(16, this.previousSeq_);
      if ((0x8000 & this.bitField0_) == 32768)
        i2 += CodedOutputStream.computeBytesSize(17, getExtraBytes());
      // Unknown bytes are counted at their stored length, because writeTo copies them verbatim.
      int i3 = i2 + this.unknownFields.size();
      this.memoizedSerializedSize = i3;
      return i3;
    }

    public long getServerTime()
    {
      return this.serverTime_;
    }

    public String getToId()
    {
      Object localObject = this.toId_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.toId_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getToIdBytes()
    {
      Object localObject = this.toId_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.toId_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public String getView()
    {
      Object localObject = this.view_;
      if (!(localObject instanceof String))
      {
        ByteString localByteString = (ByteString)localObject;
        String str = localByteString.toStringUtf8();
        if (localByteString.isValidUtf8())
          this.view_ = str;
        return str;
      }
      return (String)localObject;
    }

    public ByteString getViewBytes()
    {
      Object localObject = this.view_;
      if ((localObject instanceof String))
      {
        ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
        this.view_ = localByteString;
        return localByteString;
      }
      return (ByteString)localObject;
    }

    public boolean hasChatType()
    {
      // Field 1 presence is bit 0x1 in both layouts; from clientMsgID onward the message bits sit
      // one position lower than the Builder's.
      return (0x1 & this.bitField0_) == 1;
    }

    public boolean hasClientMsgID()
    {
      return (0x800 & this.bitField0_) == 2048;
    }

    public boolean hasCompatibleText()
    {
      return (0x2000 & this.bitField0_) == 8192;
    }

    public boolean hasContent()
    {
      return (0x20 & this.bitField0_) == 32;
    }

    public boolean hasExtra()
    {
      return (0x8000 & this.bitField0_) == 32768;
    }

    public boolean hasFromId()
    {
      return (0x2 & this.bitField0_) == 2;
    }

    public boolean hasFromName()
    {
      return (0x4 & this.bitField0_) == 4;
    }

    public boolean hasIsRealTime()
    {
      return (0x200 & this.bitField0_) == 512;
    }

    public boolean hasMsgTemplate()
    {
      return (0x400 & this.bitField0_) == 1024;
    }

    public boolean hasNotifyText()
    {
      return (0x1000 & this.bitField0_) == 4096;
    }

    public boolean hasPreviousSeq()
    {
      return (0x4000 & this.bitField0_) == 16384;
    }

    public boolean hasSendTime()
    {
      return (0x100 & this.bitField0_) == 256;
    }

    public boolean hasSeq()
    {
      return (0x10 & this.bitField0_) == 16;
    }

    public boolean hasServerTime()
    {
      return (0x80 & this.bitField0_) == 128;
    }

    public boolean hasToId()
    {
      return (0x8 & this.bitField0_) == 8;
    }

    public boolean hasView()
    {
      return (0x40 & this.bitField0_) == 64;
    }

    /**
     * Requires content, view, sendTime and isRealTime to be present, and the nested content to be
     * complete itself; all other fields are optional. The answer is memoized, because a message's
     * fields do not change.
     */
    public final boolean isInitialized()
    {
      byte j = this.memoizedIsInitialized;
      if (j == 1)
        return true;
      if (j == 0)
        return false;
      if (!hasContent())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasView())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasSendTime())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasIsRealTime())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      // A present but incomplete nested MsgContent also makes this message incomplete.
      if (!getContent().isInitialized())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public OneMsg.Builder newBuilderForType()
    {
      return newBuilder();
    }

    public OneMsg.Builder toBuilder()
    {
      // Returns a builder pre-filled with this message's set fields; editing it never changes this
      // message.
      return newBuilder(this);
    }

    protected Object writeReplace()
      throws ObjectStreamException
    {
      // Java serialization of a message is handed to the base class's writeReplace.
      return super.writeReplace();
    }

    public void writeTo(CodedOutputStream paramCodedOutputStream)
      throws IOException
    {
      // Called first so that the sizes of this message and of content are computed and cached
      // before writeMessage emits content's length prefix.
      getSerializedSize();
      // Fields are written in ascending field-number order, and each is guarded by the same bit
      // that getSerializedSize checked, so the bytes written match the cached size.
      if ((0x1 & this.bitField0_) == 1)
        paramCodedOutputStream.writeEnum(1, this.chatType_.getNumber());
      if ((0x2 & this.bitField0_) == 2)
        paramCodedOutputStream.writeBytes(2, getFromIdBytes());
      if ((0x4 & this.bitField0_) == 4)
        paramCodedOutputStream.writeBytes(3, getFromNameBytes());
      if ((0x8 & this.bitField0_) == 8)
        paramCodedOutputStream.writeBytes(4, getToIdBytes());
      if ((0x10 & this.bitField0_) == 16)
        paramCodedOutputStream.writeUInt64(5, this.seq_);
      if ((0x20 & this.bitField0_) == 32)
        paramCodedOutputStream.writeMessage(6, this.content_);
      if ((0x40 & this.bitField0_) == 64)
        paramCodedOutputStream.writeBytes(7, getViewBytes());
      if ((0x80 & this.bitField0_) == 128)
        paramCodedOutputStream.writeUInt64(8, this.serverTime_);
      if ((0x100 & this.bitField0_) == 256)
        paramCodedOutputStream.writeUInt64(9, this.sendTime_);
      if ((0x200 & this.bitField0_) == 512)
        paramCodedOutputStream.writeBool(10, this.isRealTime_);
      // Written without a presence bit; an empty list writes nothing, and each entry becomes its
      // own tag-11 record.
      for (int i = 0; i < this.options_.size(); i++)
        paramCodedOutputStream.writeBytes(11, this.options_.getByteString(i));
      if ((0x400 & this.bitField0_) == 1024)
        paramCodedOutputStream.writeBytes(12, getMsgTemplateBytes());
      if ((0x800 & this.bitField0_) == 2048)
        paramCodedOutputStream.writeUInt64(13, this.clientMsgID_);
      if ((0x1000 & this.bitField0_) == 4096)
        paramCodedOutputStream.writeBytes(14, getNotifyTextBytes());
      if ((0x2000 & this.bitField0_) == 8192)
        paramCodedOutputStream.writeBytes(15, getCompatibleTextBytes());
      if ((0x4000 & this.bitField0_) == 16384)
        paramCodedOutputStream.writeUInt64(16, this.previousSeq_);
      if ((0x8000 & this.bitField0_) == 32768)
        paramCodedOutputStream.writeBytes(17, getExtraBytes());
      // Unknown bytes go last, so fields that were unrecognised on input move after all known
      // fields on output.
      paramCodedOutputStream.writeRawBytes(this.unknownFields);
    }

    /**
     * Mutable counterpart of OneMsg. Its mask uses 0x1 to 0x200 for fields 1 to 10 as the message
     * does, 0x400 to mean options_ is a private mutable list, and 0x800 to 0x10000 for fields 12
     * to 17. buildPartial maps this layout back to the message layout.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ObjOneMsg.OneMsg, OneMsg.Builder>
      implements ObjOneMsg.OneMsgOrBuilder
    {
      private int bitField0_;
      private long clientMsgID_;
      /**
       * Initial values mirror initFields, so a fresh builder reads like the default instance.
       */
      private EnumChatType.EChatType chatType_ = EnumChatType.EChatType.CHAT_P2P;
      private Object compatibleText_ = "";
      private ObjMsgContent.MsgContent content_ = ObjMsgContent.MsgContent.getDefaultInstance();
      private Object extra_ = "";
      private Object fromId_ = "";
      private Object fromName_ = "";
      private boolean isRealTime_;
      private Object msgTemplate_ = "";
      private Object notifyText_ = "";
      /**
       * Starts as the shared empty list and is copied by ensureOptionsIsMutable before the first
       * edit.
       */
      private LazyStringList options_ = LazyStringArrayList.EMPTY;
      private long previousSeq_;
      private long sendTime_;
      private long seq_;
      private long serverTime_;
      private Object toId_ = "";
      private Object view_ = "";

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private static OneMsg.Builder create()
      {
        return new Builder();
      }

      /**
       * Copy-on-write: while bit 0x400 is clear, options_ may be the shared empty list or a list
       * shared with a built message, so it is copied into a new list before any add or set.
       */
      private void ensureOptionsIsMutable()
      {
        if ((0x400 & this.bitField0_) != 1024)
        {
          this.options_ = new LazyStringArrayList(this.options_);
          this.bitField0_ = (0x400 | this.bitField0_);
        }
      }

      private void maybeForceBuilderInitialization()
      {
      }

      public OneMsg.Builder addAllOptions(Iterable<String> paramIterable)
      {
        ensureOptionsIsMutable();
        // Makes sure the list is mutable first, then appends every element of the iterable in
        // order.
        AbstractMessageLite.Builder.addAll(paramIterable, this.options_);
        return this;
      }

      public OneMsg.Builder addOptions(String paramString)
      {
        // Null entries are rejected before the list is touched, so a failed call leaves the
        // builder unchanged.
        if (paramString == null)
          throw new NullPointerException();
        ensureOptionsIsMutable();
        this.options_.add(paramString);
        return this;
      }

      public OneMsg.Builder addOptionsBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        ensureOptionsIsMutable();
        this.options_.add(paramByteString);
        return this;
      }

      public ObjOneMsg.OneMsg build()
      {
        // Builds first and then validates, so the exception from newUninitializedMessageException
        // refers to the message as built.
        OneMsg localOneMsg = buildPartial();
        if (!localOneMsg.isInitialized())
          throw newUninitializedMessageException(localOneMsg);
        return localOneMsg;
      }

      /**
       * Copies every value across and translates the mask. For example, a builder with isRealTime
       * (0x200), msgTemplate (0x800) and extra (0x10000) set yields a message mask of 0x200 |
       * 0x400 | 0x8000.
       */
      public ObjOneMsg.OneMsg buildPartial()
      {
        // The new message takes the builder's unknown fields in its constructor.
        OneMsg localOneMsg = new OneMsg(this);
        int i = this.bitField0_;
        int j = 0x1 & this.bitField0_;
        int k = 0;
        if (j == 1)
          k = 0 | 0x1;
        localOneMsg.chatType_ = this.chatType_;
        if ((i & 0x2) == 2)
          k |= 2;
        localOneMsg.fromId_ = this.fromId_;
        if ((i & 0x4) == 4)
          k |= 4;
        localOneMsg.fromName_ = this.fromName_;
        if ((i & 0x8) == 8)
          k |= 8;
        localOneMsg.toId_ = this.toId_;
        if ((i & 0x10) == 16)
          k |= 16;
        localOneMsg.seq_ = this.seq_;
        if ((i & 0x20) == 32)
          k |= 32;
        localOneMsg.content_ = this.content_;
        if ((i & 0x40) == 64)
          k |= 64;
        localOneMsg.view_ = this.view_;
        if ((i & 0x80) == 128)
          k |= 128;
        localOneMsg.serverTime_ = this.serverTime_;
        if ((i & 0x100) == 256)
          k |= 256;
        localOneMsg.sendTime_ = this.sendTime_;
        if ((i & 0x200) == 512)
          k |= 512;
        localOneMsg.isRealTime_ = this.isRealTime_;
        // Freezes the list and clears the mutable bit, so the built message and the builder can
        // share it; the next builder edit then copies it instead of changing the message.
        if ((0x400 & this.bitField0_) == 1024)
        {
          this.options_ = this.options_.getUnmodifiableView();
          this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
        }
        localOneMsg.options_ = this.options_;
        // From here on, each builder bit is shifted down one position, because the message mask
        // has no bit for the options list.
        if ((i & 0x800) == 2048)
          k |= 1024;
        localOneMsg.msgTemplate_ = this.msgTemplate_;
        if ((i & 0x1000) == 4096)
          k |= 2048;
        localOneMsg.clientMsgID_ = this.clientMsgID_;
        if ((i & 0x2000) == 8192)
          k |= 4096;
        localOneMsg.notifyText_ = this.notifyText_;
        if ((i & 0x4000) == 16384)
          k |= 8192;
        localOneMsg.compatibleText_ = this.compatibleText_;
        if ((i & 0x8000) == 32768)
          k |= 16384;
        localOneMsg.previousSeq_ = this.previousSeq_;
        if ((i & 0x10000) == 65536)
          k |= 32768;
        localOneMsg.extra_ = this.extra_;
        localOneMsg.bitField0_ = k;
        return localOneMsg;
      }

      public OneMsg.Builder clear()
      {
        // The base clear resets the builder's unknown fields; each line below then restores one
        // default and clears that field's bit.
        super.clear();
        this.chatType_ = EnumChatType.EChatType.CHAT_P2P;
        this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
        this.fromId_ = "";
        this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
        this.fromName_ = "";
        this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
        this.toId_ = "";
        this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
        this.seq_ = 0L;
        this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
        this.content_ = ObjMsgContent.MsgContent.getDefaultInstance();
        this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
        this.view_ = "";
        this.bitField0_ = (0xFFFFFFBF & this.bitField0_);
        this.serverTime_ = 0L;
        this.bitField0_ = (0xFFFFFF7F & this.bitField0_);
        this.sendTime_ = 0L;
        this.bitField0_ = (0xFFFFFEFF & this.bitField0_);
        this.isRealTime_ = false;
        this.bitField0_ = (0xFFFFFDFF & this.bitField0_);
        this.options_ = LazyStringArrayList.EMPTY;
        // Clearing 0x400 also drops the mutable-list flag, so the next add copies the shared empty
        // list instead of writing to it.
        this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
        this.msgTemplate_ = "";
        this.bitField0_ = (0xFFFFF7FF & this.bitField0_);
        this.clientMsgID_ = 0L;
        this.bitField0_ = (0xFFFFEFFF & this.bitField0_);
        this.notifyText_ = "";
        this.bitField0_ = (0xFFFFDFFF & this.bitField0_);
        this.compatibleText_ = "";
        this.bitField0_ = (0xFFFFBFFF & this.bitField0_);
        this.previousSeq_ = 0L;
        this.bitField0_ = (0xFFFF7FFF & this.bitField0_);
        this.extra_ = "";
        // 0xFFFEFFFF clears bit 0x10000, where this builder keeps extra.
        this.bitField0_ = (0xFFFEFFFF & this.bitField0_);
        return this;
      }

      public OneMsg.Builder clearChatType()
      {
        this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
        this.chatType_ = EnumChatType.EChatType.CHAT_P2P;
        return this;
      }

      public OneMsg.Builder clearClientMsgID()
      {
        this.bitField0_ = (0xFFFFEFFF & this.bitField0_);
        this.clientMsgID_ = 0L;
        return this;
      }

      public OneMsg.Builder clearCompatibleText()
      {
        this.bitField0_ = (0xFFFFBFFF & this.bitField0_);
        // Takes the default instance's value, which initFields set to the empty string; the other
        // string clear* methods do the same.
        this.compatibleText_ = ObjOneMsg.OneMsg.getDefaultInstance().getCompatibleText();
        return this;
      }

      public OneMsg.Builder clearContent()
      {
        // Puts back the default MsgContent instance rather than null, so getContent and
        // mergeContent keep working.
        this.content_ = ObjMsgContent.MsgContent.getDefaultInstance();
        this.bitField0_ = (0xFFFFFFDF & this.bitField0_);
        return this;
      }

      public OneMsg.Builder clearExtra()
      {
        this.bitField0_ = (0xFFFEFFFF & this.bitField0_);
        this.extra_ = ObjOneMsg.OneMsg.getDefaultInstance().getExtra();
        return this;
      }

      public OneMsg.Builder clearFromId()
      {
        this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
        this.fromId_ = ObjOneMsg.OneMsg.getDefaultInstance().getFromId();
        return this;
      }

      public OneMsg.Builder clearFromName()
      {
        this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
        this.fromName_ = ObjOneMsg.OneMsg.getDefaultInstance().getFromName();
        return this;
      }

      public OneMsg.Builder clearIsRealTime()
      {
        this.bitField0_ = (0xFFFFFDFF & this.bitField0_);
        this.isRealTime_ = false;
        return this;
      }

      public OneMsg.Builder clearMsgTemplate()
      {
        this.bitField0_ = (0xFFFFF7FF & this.bitField0_);
        this.msgTemplate_ = ObjOneMsg.OneMsg.getDefaultInstance().getMsgTemplate();
        return this;
      }

      public OneMsg.Builder clearNotifyText()
      {
        this.bitField0_ = (0xFFFFDFFF & this.bitField0_);
        this.notifyText_ = ObjOneMsg.OneMsg.getDefaultInstance().getNotifyText();
        return this;
      }

      public OneMsg.Builder clearOptions()
      {
        // Drops the reference instead of emptying the list in place, so a message built earlier
        // that shares the list is not affected.
        this.options_ = LazyStringArrayList.EMPTY;
        this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
        return this;
      }

      public OneMsg.Builder clearPreviousSeq()
      {
        this.bitField0_ = (0xFFFF7FFF & this.bitField0_);
        this.previousSeq_ = 0L;
        return this;
      }

      public OneMsg.Builder clearSendTime()
      {
        this.bitField0_ = (0xFFFFFEFF & this.bitField0_);
        this.sendTime_ = 0L;
        return this;
      }

      public OneMsg.Builder clearSeq()
      {
        this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
        this.seq_ = 0L;
        return this;
      }

      public OneMsg.Builder clearServerTime()
      {
        this.bitField0_ = (0xFFFFFF7F & this.bitField0_);
        this.serverTime_ = 0L;
        return this;
      }

      public OneMsg.Builder clearToId()
      {
        this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
        this.toId_ = ObjOneMsg.OneMsg.getDefaultInstance().getToId();
        return this;
      }

      public OneMsg.Builder clearView()
      {
        this.bitField0_ = (0xFFFFFFBF & this.bitField0_);
        this.view_ = ObjOneMsg.OneMsg.getDefaultInstance().getView();
        return this;
      }

      public OneMsg.Builder clone()
      {
        // Goes through an intermediate message, so the copy has the same set fields and options
        // entries while sharing only frozen data with this builder.
        return create().mergeFrom(buildPartial());
      }

      public EnumChatType.EChatType getChatType()
      {
        return this.chatType_;
      }

      public long getClientMsgID()
      {
        return this.clientMsgID_;
      }

      public String getCompatibleText()
      {
        Object localObject = this.compatibleText_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.compatibleText_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getCompatibleTextBytes()
      {
        Object localObject = this.compatibleText_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.compatibleText_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public ObjMsgContent.MsgContent getContent()
      {
        return this.content_;
      }

      public ObjOneMsg.OneMsg getDefaultInstanceForType()
      {
        return ObjOneMsg.OneMsg.getDefaultInstance();
      }

      public String getExtra()
      {
        Object localObject = this.extra_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.extra_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getExtraBytes()
      {
        Object localObject = this.extra_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.extra_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public String getFromId()
      {
        Object localObject = this.fromId_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.fromId_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getFromIdBytes()
      {
        Object localObject = this.fromId_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.fromId_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public String getFromName()
      {
        Object localObject = this.fromName_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.fromName_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getFromNameBytes()
      {
        Object localObject = this.fromName_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.fromName_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public boolean getIsRealTime()
      {
        return this.isRealTime_;
      }

      public String getMsgTemplate()
      {
        Object localObject = this.msgTemplate_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.msgTemplate_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getMsgTemplateBytes()
      {
        Object localObject = this.msgTemplate_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.msgTemplate_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public String getNotifyText()
      {
        Object localObject = this.notifyText_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.notifyText_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getNotifyTextBytes()
      {
        Object localObject = this.notifyText_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.notifyText_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public String getOptions(int paramInt)
      {
        return this.options_.get(paramInt);
      }

      public ByteString getOptionsBytes(int paramInt)
      {
        return this.options_.getByteString(paramInt);
      }

      public int getOptionsCount()
      {
        return this.options_.size();
      }

      public ProtocolStringList getOptionsList()
      {
        // Returns a read-only view, so callers cannot change the builder's list behind
        // ensureOptionsIsMutable.
        return this.options_.getUnmodifiableView();
      }

      public long getPreviousSeq()
      {
        return this.previousSeq_;
      }

      public long getSendTime()
      {
        return this.sendTime_;
      }

      public long getSeq()
      {
        return this.seq_;
      }

      public long getServerTime()
      {
        return this.serverTime_;
      }

      public String getToId()
      {
        Object localObject = this.toId_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.toId_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getToIdBytes()
      {
        Object localObject = this.toId_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.toId_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public String getView()
      {
        Object localObject = this.view_;
        if (!(localObject instanceof String))
        {
          ByteString localByteString = (ByteString)localObject;
          String str = localByteString.toStringUtf8();
          if (localByteString.isValidUtf8())
            this.view_ = str;
          return str;
        }
        return (String)localObject;
      }

      public ByteString getViewBytes()
      {
        Object localObject = this.view_;
        if ((localObject instanceof String))
        {
          ByteString localByteString = ByteString.copyFromUtf8((String)localObject);
          this.view_ = localByteString;
          return localByteString;
        }
        return (ByteString)localObject;
      }

      public boolean hasChatType()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      public boolean hasClientMsgID()
      {
        // Builder layout: clientMsgID is bit 0x1000 here, but 0x800 in the message.
        return (0x1000 & this.bitField0_) == 4096;
      }

      public boolean hasCompatibleText()
      {
        return (0x4000 & this.bitField0_) == 16384;
      }

      public boolean hasContent()
      {
        return (0x20 & this.bitField0_) == 32;
      }

      public boolean hasExtra()
      {
        // Bit 0x10000 exists only in the builder layout; buildPartial moves it to 0x8000.
        return (0x10000 & this.bitField0_) == 65536;
      }

      public boolean hasFromId()
      {
        return (0x2 & this.bitField0_) == 2;
      }

      public boolean hasFromName()
      {
        return (0x4 & this.bitField0_) == 4;
      }

      public boolean hasIsRealTime()
      {
        return (0x200 & this.bitField0_) == 512;
      }

      public boolean hasMsgTemplate()
      {
        return (0x800 & this.bitField0_) == 2048;
      }

      public boolean hasNotifyText()
      {
        return (0x2000 & this.bitField0_) == 8192;
      }

      public boolean hasPreviousSeq()
      {
        return (0x8000 & this.bitField0_) == 32768;
      }

      public boolean hasSendTime()
      {
        return (0x100 & this.bitField0_) == 256;
      }

      public boolean hasSeq()
      {
        return (0x10 & this.bitField0_) == 16;
      }

      public boolean hasServerTime()
      {
        return (0x80 & this.bitField0_) == 128;
      }

      public boolean hasToId()
      {
        return (0x8 & this.bitField0_) == 8;
      }

      public boolean hasView()
      {
        return (0x40 & this.bitField0_) == 64;
      }

      public final boolean isInitialized()
      {
        // Same required-field rule as the message, but recomputed on every call, because a
        // builder's fields can still change.
        return (hasContent()) && (hasView()) && (hasSendTime()) && (hasIsRealTime()) && (getContent().isInitialized());
      }

      /**
       * If content is already set to something other than the default instance, the argument is
       * merged into it field by field; otherwise the argument simply replaces it. The presence bit
       * is set either way.
       */
      public OneMsg.Builder mergeContent(ObjMsgContent.MsgContent paramMsgContent)
      {
        if (((0x20 & this.bitField0_) == 32) && (this.content_ != ObjMsgContent.MsgContent.getDefaultInstance()))
          this.content_ = ObjMsgContent.MsgContent.newBuilder(this.content_).mergeFrom(paramMsgContent).buildPartial();
        else
          this.content_ = paramMsgContent;
        this.bitField0_ = (0x20 | this.bitField0_);
        return this;
      }

      public OneMsg.Builder mergeFrom(ObjOneMsg.OneMsg paramOneMsg)
      {
        // Merging the default instance would change nothing, so the method returns early.
        if (paramOneMsg == ObjOneMsg.OneMsg.getDefaultInstance())
          return this;
        // Only fields the source has set are copied, so values set in this builder survive unless
        // the source also sets them.
        if (paramOneMsg.hasChatType())
          setChatType(paramOneMsg.getChatType());
        if (paramOneMsg.hasFromId())
        {
          this.bitField0_ = (0x2 | this.bitField0_);
          // The stored String or ByteString is copied as it is, without decoding; the other string
          // fields are copied the same way.
          this.fromId_ = paramOneMsg.fromId_;
        }
        if (paramOneMsg.hasFromName())
        {
          this.bitField0_ = (0x4 | this.bitField0_);
          this.fromName_ = paramOneMsg.fromName_;
        }
        if (paramOneMsg.hasToId())
        {
          this.bitField0_ = (0x8 | this.bitField0_);
          this.toId_ = paramOneMsg.toId_;
        }
        if (paramOneMsg.hasSeq())
          setSeq(paramOneMsg.getSeq());
        // The nested message is merged rather than replaced, as in the parser.
        if (paramOneMsg.hasContent())
          mergeContent(paramOneMsg.getContent());
        if (paramOneMsg.hasView())
        {
          this.bitField0_ = (0x40 | this.bitField0_);
          this.view_ = paramOneMsg.view_;
        }
        if (paramOneMsg.hasServerTime())
          setServerTime(paramOneMsg.getServerTime());
        if (paramOneMsg.hasSendTime())
          setSendTime(paramOneMsg.getSendTime());
        if (paramOneMsg.hasIsRealTime())
          setIsRealTime(paramOneMsg.getIsRealTime());
        if (!paramOneMsg.options_.isEmpty())
        {
          // When this builder's list is empty, the source's frozen list is shared and the mutable
          // bit is cleared, so a later add copies it first. When both lists have entries, the
          // source entries are appended after this builder's own.
          if (this.options_.isEmpty())
          {
            this.options_ = paramOneMsg.options_;
            this.bitField0_ = (0xFFFFFBFF & this.bitField0_);
          }
          else
          {
            ensureOptionsIsMutable();
            this.options_.addAll(paramOneMsg.options_);
          }
        }
        if (paramOneMsg.hasMsgTemplate())
        {
          this.bitField0_ = (0x800 | this.bitField0_);
          this.msgTemplate_ = paramOneMsg.msgTemplate_;
        }
        if (paramOneMsg.hasClientMsgID())
          setClientMsgID(paramOneMsg.getClientMsgID());
        if (paramOneMsg.hasNotifyText())
        {
          this.bitField0_ = (0x2000 | this.bitField0_);
          this.notifyText_ = paramOneMsg.notifyText_;
        }
        if (paramOneMsg.hasCompatibleText())
        {
          this.bitField0_ = (0x4000 | this.bitField0_);
          this.compatibleText_ = paramOneMsg.compatibleText_;
        }
        if (paramOneMsg.hasPreviousSeq())
          setPreviousSeq(paramOneMsg.getPreviousSeq());
        if (paramOneMsg.hasExtra())
        {
          this.bitField0_ = (0x10000 | this.bitField0_);
          this.extra_ = paramOneMsg.extra_;
        }
        // The source's unknown bytes are appended after this builder's own, keeping both sets.
        setUnknownFields(getUnknownFields().concat(paramOneMsg.unknownFields));
        return this;
      }

      public OneMsg.Builder mergeFrom(CodedInputStream paramCodedInputStream, ExtensionRegistryLite paramExtensionRegistryLite)
        throws IOException
      {
        OneMsg localOneMsg = null;
        try
        {
          // Parsing produces a whole message first, which is then merged field by field into this
          // builder.
          localOneMsg = ObjOneMsg.OneMsg.PARSER.parsePartialFrom(paramCodedInputStream, paramExtensionRegistryLite);
        }
        catch (InvalidProtocolBufferException localInvalidProtocolBufferException)
        {
          // On a parse error, the partly decoded message is taken from the exception, merged in
          // the finally block, and the error is rethrown, so the builder keeps everything read
          // before the failure.
          localOneMsg = (OneMsg)localInvalidProtocolBufferException.getUnfinishedMessage();
          throw localInvalidProtocolBufferException;
        }
        finally
        {
          if (localOneMsg != null)
            mergeFrom(localOneMsg);
        }
        return this;
      }

      public OneMsg.Builder setChatType(EnumChatType.EChatType paramEChatType)
      {
        // Null is rejected up front; the parser records unknown numbers as unknown fields instead
        // of passing null here.
        if (paramEChatType == null)
          throw new NullPointerException();
        this.bitField0_ = (0x1 | this.bitField0_);
        this.chatType_ = paramEChatType;
        return this;
      }

      public OneMsg.Builder setClientMsgID(long paramLong)
      {
        this.bitField0_ = (0x1000 | this.bitField0_);
        this.clientMsgID_ = paramLong;
        return this;
      }

      public OneMsg.Builder setCompatibleText(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4000 | this.bitField0_);
        this.compatibleText_ = paramString;
        return this;
      }

      public OneMsg.Builder setCompatibleTextBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4000 | this.bitField0_);
        this.compatibleText_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setContent(ObjMsgContent.MsgContent.Builder paramBuilder)
      {
        // Takes the nested builder's build(), so any failure of that build surfaces here and
        // leaves this builder unchanged.
        this.content_ = paramBuilder.build();
        this.bitField0_ = (0x20 | this.bitField0_);
        return this;
      }

      public OneMsg.Builder setContent(ObjMsgContent.MsgContent paramMsgContent)
      {
        // Null is rejected before the presence bit is set, so the builder is not left marked as
        // having content while holding null.
        if (paramMsgContent == null)
          throw new NullPointerException();
        this.content_ = paramMsgContent;
        this.bitField0_ = (0x20 | this.bitField0_);
        return this;
      }

      public OneMsg.Builder setExtra(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        // Bit 0x10000 marks extra in the builder layout.
        this.bitField0_ = (0x10000 | this.bitField0_);
        this.extra_ = paramString;
        return this;
      }

      public OneMsg.Builder setExtraBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x10000 | this.bitField0_);
        this.extra_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setFromId(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2 | this.bitField0_);
        this.fromId_ = paramString;
        return this;
      }

      public OneMsg.Builder setFromIdBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2 | this.bitField0_);
        this.fromId_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setFromName(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4 | this.bitField0_);
        this.fromName_ = paramString;
        return this;
      }

      public OneMsg.Builder setFromNameBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4 | this.bitField0_);
        this.fromName_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setIsRealTime(boolean paramBoolean)
      {
        this.bitField0_ = (0x200 | this.bitField0_);
        this.isRealTime_ = paramBoolean;
        return this;
      }

      public OneMsg.Builder setMsgTemplate(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        // Bit 0x800 marks msgTemplate in the builder layout; buildPartial moves it to 0x400.
        this.bitField0_ = (0x800 | this.bitField0_);
        this.msgTemplate_ = paramString;
        return this;
      }

      /**
       * Stores the bytes without checking them as UTF-8; getMsgTemplate decodes them on first
       * access and caches the String only if they are valid.
       */
      public OneMsg.Builder setMsgTemplateBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x800 | this.bitField0_);
        this.msgTemplate_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setNotifyText(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2000 | this.bitField0_);
        this.notifyText_ = paramString;
        return this;
      }

      public OneMsg.Builder setNotifyTextBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2000 | this.bitField0_);
        this.notifyText_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setOptions(int paramInt, String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        // The list is copied if it is still shared before the entry is replaced; an index outside
        // the current size makes the list throw.
        ensureOptionsIsMutable();
        this.options_.set(paramInt, paramString);
        return this;
      }

      public OneMsg.Builder setPreviousSeq(long paramLong)
      {
        this.bitField0_ = (0x8000 | this.bitField0_);
        this.previousSeq_ = paramLong;
        return this;
      }

      public OneMsg.Builder setSendTime(long paramLong)
      {
        this.bitField0_ = (0x100 | this.bitField0_);
        this.sendTime_ = paramLong;
        return this;
      }

      public OneMsg.Builder setSeq(long paramLong)
      {
        this.bitField0_ = (0x10 | this.bitField0_);
        this.seq_ = paramLong;
        return this;
      }

      public OneMsg.Builder setServerTime(long paramLong)
      {
        this.bitField0_ = (0x80 | this.bitField0_);
        this.serverTime_ = paramLong;
        return this;
      }

      public OneMsg.Builder setToId(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x8 | this.bitField0_);
        this.toId_ = paramString;
        return this;
      }

      public OneMsg.Builder setToIdBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x8 | this.bitField0_);
        this.toId_ = paramByteString;
        return this;
      }

      public OneMsg.Builder setView(String paramString)
      {
        if (paramString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x40 | this.bitField0_);
        this.view_ = paramString;
        return this;
      }

      public OneMsg.Builder setViewBytes(ByteString paramByteString)
      {
        if (paramByteString == null)
          throw new NullPointerException();
        this.bitField0_ = (0x40 | this.bitField0_);
        this.view_ = paramByteString;
        return this;
      }
    }
  }

  /**
   * Read API shared by OneMsg and its Builder, so code that only reads fields can accept either
   * one. In both, getX returns the stored value or its default, and hasX reports the presence bit
   * from that object's own mask layout.
   */
  public static abstract interface OneMsgOrBuilder extends MessageLiteOrBuilder
  {
    public abstract EnumChatType.EChatType getChatType();

    public abstract long getClientMsgID();

    public abstract String getCompatibleText();

    public abstract ByteString getCompatibleTextBytes();

    public abstract ObjMsgContent.MsgContent getContent();

    public abstract String getExtra();

    public abstract ByteString getExtraBytes();

    public abstract String getFromId();

    public abstract ByteString getFromIdBytes();

    public abstract String getFromName();

    public abstract ByteString getFromNameBytes();

    public abstract boolean getIsRealTime();

    public abstract String getMsgTemplate();

    public abstract ByteString getMsgTemplateBytes();

    public abstract String getNotifyText();

    public abstract ByteString getNotifyTextBytes();

    public abstract String getOptions(int paramInt);

    public abstract ByteString getOptionsBytes(int paramInt);

    public abstract int getOptionsCount();

    public abstract ProtocolStringList getOptionsList();

    public abstract long getPreviousSeq();

    public abstract long getSendTime();

    public abstract long getSeq();

    public abstract long getServerTime();

    public abstract String getToId();

    public abstract ByteString getToIdBytes();

    public abstract String getView();

    public abstract ByteString getViewBytes();

    public abstract boolean hasChatType();

    public abstract boolean hasClientMsgID();

    public abstract boolean hasCompatibleText();

    public abstract boolean hasContent();

    public abstract boolean hasExtra();

    public abstract boolean hasFromId();

    public abstract boolean hasFromName();

    public abstract boolean hasIsRealTime();

    public abstract boolean hasMsgTemplate();

    public abstract boolean hasNotifyText();

    public abstract boolean hasPreviousSeq();

    public abstract boolean hasSendTime();

    public abstract boolean hasSeq();

    public abstract boolean hasServerTime();

    public abstract boolean hasToId();

    public abstract boolean hasView();
  }
}
