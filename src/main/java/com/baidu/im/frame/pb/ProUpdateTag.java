/*
 * Defines two protocol buffer lite messages: a request with an app id, a tag name, an operation
 * type and a repeated list of tag items, and a response with no declared fields. Each message is
 * immutable once built. Values are collected in its nested Builder, copied into a new message by
 * buildPartial, and checked by build, which rejects a request missing the app id, tag name or
 * operation type. Parsing goes through each type's static PARSER, whose constructor reads wire
 * tags one by one and keeps anything it does not recognise as raw unknown-field bytes, so writeTo
 * emits them again unchanged. Serialized size and initialization status are computed once and then
 * cached in the message.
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
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder for the two message types and their read interfaces; the private constructor keeps it
 * from being instantiated.
 */
public final class ProUpdateTag
{
  private ProUpdateTag()
  {
  }
  
  /**
   * Left empty because neither message here declares extensions, so the registry is left
   * unchanged.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }
  
  /**
   * Response message with no declared fields. Everything read from the wire lands in
   * unknownFields, and writeTo emits those bytes back verbatim, so a parse-then-write round trip
   * reproduces the fields it read.
   */
  public static final class UpdateTagItemRsp
    extends GeneratedMessageLite
    implements ProUpdateTag.UpdateTagItemRspOrBuilder
  {
    /**
     * Cached result of getSerializedSize, where -1 means not yet computed. Caching holds because
     * the message has no setters after construction.
     */
    private int memoizedSerializedSize = -1;
    /**
     * Raw bytes of every field the parser did not handle, kept for re-serialization;
     * ByteString.EMPTY when there are none.
     */
    private final ByteString unknownFields;
    
    /**
     * Used by Builder.buildPartial; takes over whatever unknown fields the builder collected
     * through mergeFrom.
     */
    private UpdateTagItemRsp(GeneratedMessageLite.Builder builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }
    
    /**
     * Only used to create the shared default instance; the flag value itself is not read.
     */
    private UpdateTagItemRsp(boolean noInit)
    {
      this.unknownFields = ByteString.EMPTY;
    }
    
    public static UpdateTagItemRsp getDefaultInstance()
    {
      return defaultInstance;
    }
    
    public UpdateTagItemRsp getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    private void initFields() {}
    
    /**
     * Entry point for every parseFrom overload. parsePartialFrom runs the wire-reading
     * constructor, and the base parser class checks isInitialized afterwards for the non-partial
     * calls.
     */
    public static Parser<UpdateTagItemRsp> PARSER = new AbstractParser<UpdateTagItemRsp>()
    {
      public ProUpdateTag.UpdateTagItemRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new ProUpdateTag.UpdateTagItemRsp(input, extensionRegistry);
      }
    };
    private static final UpdateTagItemRsp defaultInstance;
    
    /**
     * Built once when the class loads; Builder.mergeFrom compares against it by identity to skip
     * merges that would change nothing.
     */
    static
    {
      defaultInstance = new UpdateTagItemRsp(true);
      defaultInstance.initFields();
    }
    
    /**
     * Reads tags until tag 0, which marks end of input, or until parseUnknownField returns false
     * on an end-group tag. Because no field is declared, every other tag is copied into
     * unknownFieldsCodedOutput.
     */
    private UpdateTagItemRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this.initFields();
      com.google.protobuf.ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
      try
      {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          default: 
            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) 
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly read message so a caller such as Builder.mergeFrom(CodedInputStream)
        // can still merge what was read before the error.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Other I/O errors are rewrapped, so callers of this constructor only see
        // InvalidProtocolBufferException.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      }
      finally
      {
        // Runs on the success path and both exception paths, so the final unknownFields field is
        // assigned in every case, including for the unfinished message attached to an exception.
        try
        {
          unknownFieldsCodedOutput.flush();
        }
        catch (IOException ignored)
        {
        }
        finally
        {
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
        this.makeExtensionsImmutable();
      }
    }
    
    public Parser<UpdateTagItemRsp> getParserForType()
    {
      return PARSER;
    }
    
    private byte memoizedIsInitialized = -1;
    
    /**
     * Returns true on every call because the response has no required fields; the byte cache uses
     * the same encoding as the request (-1 unknown, 0 false, 1 true).
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) { return isInitialized == 1; }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Calls getSerializedSize first so the size is memoized before writing; the body consists only
     * of the preserved unknown bytes.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      output.writeRawBytes(this.unknownFields);
    }
    
    /**
     * The size is just the unknown-field byte count; a response holding 5 bytes of unknown fields
     * reports 5.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) { return size; }
      size = 0;
      size += this.unknownFields.size();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    
    // static protobuf serialVersionUID
    private static final long serialVersionUID = 0L;
    /**
     * Hands Java serialization to the base message class instead of writing this object's fields
     * directly.
     */
    protected Object writeReplace()
      throws ObjectStreamException 
    {
      return super.writeReplace();
    }
    
    /**
     * Every parseFrom variant delegates to PARSER and throws when the result fails isInitialized;
     * for this response that check always passes.
     */
    public static UpdateTagItemRsp parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static UpdateTagItemRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static UpdateTagItemRsp parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static UpdateTagItemRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static UpdateTagItemRsp parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static UpdateTagItemRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Delimited variants first read a varint length prefix and then parse exactly that many bytes,
     * so several messages can follow one another on one stream.
     */
    public static UpdateTagItemRsp parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }
    
    public static UpdateTagItemRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static UpdateTagItemRsp parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static UpdateTagItemRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    /**
     * Builders start empty; newBuilder(prototype) and toBuilder copy a message's unknown fields
     * into a fresh builder.
     */
    public static Builder newBuilder()
    {
      return ProUpdateTag.UpdateTagItemRsp.Builder.create();
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    public static Builder newBuilder(UpdateTagItemRsp prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * Builder whose only state is the unknown-field bytes held by the base builder class.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<UpdateTagItemRsp, UpdateTagItemRsp.Builder> implements ProUpdateTag.UpdateTagItemRspOrBuilder
    {
      private Builder()
      {
        this.maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {}
      
      private static Builder create()
      {
        return new Builder();
      }
      
      public Builder clear()
      {
        super.clear();
        return this;
      }
      
      /**
       * Clones by building a snapshot and merging it into a fresh builder, so the copy shares no
       * mutable state with this one.
       */
      public Builder clone()
      {
        return create().mergeFrom(this.buildPartial());
      }
      
      public UpdateTagItemRsp getDefaultInstanceForType()
      {
        return UpdateTagItemRsp.getDefaultInstance();
      }
      
      /**
       * The exception branch is never taken here because the response's isInitialized always
       * returns true.
       */
      public UpdateTagItemRsp build()
      {
        UpdateTagItemRsp result = this.buildPartial();
        if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
        return result;
      }
      
      public UpdateTagItemRsp buildPartial()
      {
        UpdateTagItemRsp result = new UpdateTagItemRsp(this);
        return result;
      }
      
      /**
       * Otherwise the unknown bytes of other are appended after this builder's, so merging the
       * same message twice duplicates them.
       */
      public Builder mergeFrom(UpdateTagItemRsp other)
      {
        if (other == UpdateTagItemRsp.getDefaultInstance()) { return this; }
        this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      public final boolean isInitialized()
      {
        return true;
      }
      
      /**
       * On a parse error, the finally block still merges the partial message before the exception
       * propagates, so the builder keeps every field read up to the failure.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        UpdateTagItemRsp parsedMessage = null;
        try
        {
          parsedMessage = UpdateTagItemRsp.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (UpdateTagItemRsp)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null)
          {
            this.mergeFrom(parsedMessage);
          }
        }
        return this;
      }
    }
  }
  
  /**
   * Read interface with no accessors, since the response declares no fields.
   */
  public static interface UpdateTagItemRspOrBuilder
    extends MessageLiteOrBuilder
  {
  }
  
  /**
   * Request message with four fields: appId (number 1, uint32), tagName (2, string), opType (3,
   * enum) and tagItem (4, repeated message). bitField0_ records which singular fields were
   * explicitly set, and all three singular fields are required by isInitialized.
   */
  public static final class UpdateTagItemReq
    extends GeneratedMessageLite
    implements ProUpdateTag.UpdateTagItemReqOrBuilder
  {
    private int memoizedSerializedSize = -1;
    private final ByteString unknownFields;
    
    private UpdateTagItemReq(GeneratedMessageLite.Builder builder)
    {
      super(builder);
      // Both caches start as -1 here, so a message made by the builder computes them on first use.
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = builder.getUnknownFields();
    }
    
    private UpdateTagItemReq(boolean noInit)
    {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.unknownFields = ByteString.EMPTY;
    }
    
    public static UpdateTagItemReq getDefaultInstance()
    {
      return defaultInstance;
    }
    
    public UpdateTagItemReq getDefaultInstanceForType()
    {
      return defaultInstance;
    }
    
    /**
     * Sets the values read when a field is absent: 0, the empty string, OP_ADD and an immutable
     * empty list. Parsing starts from these, and the presence bits stay clear until a value is
     * read.
     */
    private void initFields()
    {
      this.appId_ = 0;
      this.tagName_ = "";
      this.opType_ = EnumTagOpType.ETagOPType.OP_ADD;
      this.tagItem_ = Collections.emptyList();
    }
    
    /**
     * Presence bits: 0x1 appId, 0x2 tagName, 0x4 opType. The repeated field has no presence bit;
     * an empty tagItem_ means none were given.
     */
    private int bitField0_;
    
    public static final int APPID_FIELD_NUMBER = 1;
    private int appId_;
    

    public boolean hasAppId()
    {
      return (this.bitField0_ & 0x1) == 1;
    }
    public int getAppId() {
      return this.appId_;
    }
    
    
    public static final int TAGNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. The two getters below switch it between forms on
     * demand, so repeated reads of the same form avoid converting again.
     */
    private Object tagName_;
    /**
     * <pre>
     * 需要升级的tag名称
     * </pre>
     *
     */
    public boolean hasTagName() {
      return (this.bitField0_ & 0x2) == 2;
    }
    /**
     * Decodes parsed bytes lazily. The decoded String replaces the bytes only when they are valid
     * UTF-8; otherwise the original bytes are kept, so writeTo still emits exactly what was
     * received, and each later call decodes again.
     */
    public String getTagName() {
      Object ref = this.tagName_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) { this.tagName_ = s;
      }
      return s;
    }
    /**
     * Encodes a String to UTF-8 once and caches the bytes for writeTo and getSerializedSize; for
     * example, "ab" becomes a 2-byte ByteString.
     */
    public ByteString getTagNameBytes() {
      Object ref = this.tagName_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);
        this.tagName_ = b;
        return b;
      }
      return (ByteString)ref;
    }
    
    public static final int OPTYPE_FIELD_NUMBER = 3;
    private EnumTagOpType.ETagOPType opType_;

    public boolean hasOpType() {
      return (this.bitField0_ & 0x4) == 4;
    }
    
    public EnumTagOpType.ETagOPType getOpType() {
      return this.opType_;
    }
    
    
    public static final int TAGITEM_FIELD_NUMBER = 4;
    /**
     * Either Collections.emptyList() or a list made unmodifiable by the parser or by buildPartial,
     * which is why the getters below return it directly.
     */
    private List<ObjTagItem.TagItem> tagItem_;
    /**
     * <pre>
     * 需要升级的tag内容
     * </pre>
     *
     */
    public List<ObjTagItem.TagItem> getTagItemList() {
      return this.tagItem_;
    }
    
    /**
     * Returns the same list through the read interface, without copying.
     */
    public List<? extends ObjTagItem.TagItemOrBuilder> getTagItemOrBuilderList() {
      return this.tagItem_;
    }
    
    public int getTagItemCount() {
      return this.tagItem_.size();
    }
    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getTagItemCount() - 1.
     */
    public ObjTagItem.TagItem getTagItem(int index) {
      return this.tagItem_.get(index);
    }
    public ObjTagItem.TagItemOrBuilder getTagItemOrBuilder(int index) {
      return this.tagItem_.get(index);
    }
    
    /**
     * Each parse of a request creates a new message through the wire-reading constructor below.
     */
    public static Parser<UpdateTagItemReq> PARSER = new AbstractParser<UpdateTagItemReq>()
    {
      public ProUpdateTag.UpdateTagItemReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new ProUpdateTag.UpdateTagItemReq(input, extensionRegistry);
      }
    };
    
    private static final UpdateTagItemReq defaultInstance;
    static
    {
      defaultInstance = new UpdateTagItemReq(true);
      defaultInstance.initFields();
    }
    
    /**
     * Reads tags in any order. A tag packs field number and wire type as (field << 3) | type: 8 is
     * field 1 as a varint, 18 is field 2 length-delimited, 24 is field 3 as a varint, and 34 is
     * field 4 length-delimited. A singular field that appears again overwrites the earlier value.
     */
    private UpdateTagItemReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this.memoizedIsInitialized = -1;
      this.memoizedSerializedSize = -1;
      this.initFields();
      // Local to this parse; bit 0x8 records that tagItem_ has already been replaced by a growable
      // list.
      int mutable_bitField0_ = 0;
      com.google.protobuf.ByteString.Output unknownFieldsOutput = ByteString.newOutput();
      CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
      try
      {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag)
          {
          case 0: 
            done = true;
            break;
          default: 
            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) 
              done = true;
            break;
          case 8: 
            this.bitField0_ |= 0x1;
            // A uint32 arrives as a varint and is stored in a Java int, so values above 2^31 - 1
            // read back negative through getAppId.
            this.appId_ = input.readUInt32();
            break;
          case 18: 
            // Stored as raw bytes; UTF-8 decoding waits until getTagName is first called.
            ByteString bs = input.readBytes();
            this.bitField0_ |= 0x2;
            this.tagName_ = bs;
            break;
          case 24: 
            int rawValue = input.readEnum();
            EnumTagOpType.ETagOPType value = EnumTagOpType.ETagOPType.valueOf(rawValue);
            // When the number is unrecognised, opType stays unset. A request whose only opType is
            // unknown therefore fails isInitialized, while writeTo re-emits the raw tag and value
            // from the unknown bytes.
            if (value == null) {
              // unrecognised enum values are kept as unknown fields
              unknownFieldsCodedOutput.writeRawVarint32(tag);
              unknownFieldsCodedOutput.writeRawVarint32(rawValue);
            }
            else {
              this.bitField0_ |= 0x4;
              this.opType_ = value;
            }
            break;
          case 34: 
            // The first element replaces the shared immutable empty list with an ArrayList; later
            // elements append, so the list order follows the wire order.
            if ((mutable_bitField0_ & 0x8) != 8) {
              this.tagItem_ = new ArrayList<>();
              
              mutable_bitField0_ |= 0x8;
            }
            // Each nested TagItem is read through its own PARSER, bounded by the length prefix
            // that precedes it.
            this.tagItem_.add(input.readMessage(ObjTagItem.TagItem.PARSER, extensionRegistry));
          }
        }
      } catch (InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        // Freezes the list even when parsing fails, so the unfinished message attached to the
        // exception is also read-only.
        if ((mutable_bitField0_ & 0x8) == 8) {
          this.tagItem_ = Collections.unmodifiableList(this.tagItem_);
        }
        try
        {
          unknownFieldsCodedOutput.flush();
        } catch (IOException ignored) {
        } finally {
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
        this.makeExtensionsImmutable();
      }
    }
    
    public Parser<UpdateTagItemReq> getParserForType()
    {
      return PARSER;
    }
    
    private byte memoizedIsInitialized;
    
    /**
     * Memoizes 0 or 1. Returns false when any of the three presence bits is clear or any nested
     * tag item reports itself uninitialized; an empty tagItem list passes.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized != -1) { return isInitialized == 1;
      }
      if (!hasAppId()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasTagName()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasOpType()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      for (int i = 0; i < getTagItemCount(); i++) {
        if (!getTagItem(i).isInitialized())
        {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    
    /**
     * Writes fields in field-number order, then the unknown bytes. getSerializedSize runs first to
     * fill the size caches, including those of nested tag items, whose sizes writeMessage needs
     * for their length prefixes.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeUInt32(1, this.appId_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        // getTagNameBytes may convert a String to bytes here and cache the result in tagName_.
        output.writeBytes(2, getTagNameBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeEnum(3, this.opType_.getNumber());
      }
      for (int i = 0; i < this.tagItem_.size(); i++) {
        output.writeMessage(4, this.tagItem_.get(i));
      }
      output.writeRawBytes(this.unknownFields);
    }
    
    
    /**
     * Worked example: appId 5 costs 1 tag byte plus 1 varint byte, which is 2; tagName "ab" costs
     * 1 tag byte plus 1 length byte plus 2 data bytes, which is 4. The running total is 6 before
     * opType, the tag items and the unknown bytes are added. The result is cached because the
     * message cannot change.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSerializedSize;
      if (size != -1) { return size;
      }
      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += 
          CodedOutputStream.computeUInt32Size(1, this.appId_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += 
          CodedOutputStream.computeBytesSize(2, getTagNameBytes());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += 
          CodedOutputStream.computeEnumSize(3, this.opType_.getNumber());
      }
      for (int i = 0; i < this.tagItem_.size(); i++) {
        size += 
          CodedOutputStream.computeMessageSize(4, this.tagItem_.get(i));
      }
      size += this.unknownFields.size();
      this.memoizedSerializedSize = size;
      return size;
    }
    
    private static final long serialVersionUID = 0L;
    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }
    
    /**
     * These overloads mirror the response's; here the non-partial ones throw when appId, tagName
     * or opType is absent.
     */
    public static UpdateTagItemReq parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static UpdateTagItemReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static UpdateTagItemReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }
    
    public static UpdateTagItemReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static UpdateTagItemReq parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static UpdateTagItemReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static UpdateTagItemReq parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }
    
    public static UpdateTagItemReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, extensionRegistry);
    }
    
    public static UpdateTagItemReq parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }
    
    public static UpdateTagItemReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return PARSER.parseFrom(input, extensionRegistry);
    }
    
    public static Builder newBuilder()
    {
      return Builder.create();
    }
    
    public Builder newBuilderForType()
    {
      return newBuilder();
    }
    
    /**
     * Copies every present field and the unknown bytes of prototype into a new builder.
     */
    public static Builder newBuilder(UpdateTagItemReq prototype)
    {
      return newBuilder().mergeFrom(prototype);
    }
    
    public Builder toBuilder()
    {
      return newBuilder(this);
    }
    
    /**
     * Mutable staging area with its own copies of the fields and presence bits. In the builder,
     * bit 0x8 means tagItem_ is a private ArrayList that can be edited in place.
     */
    public static final class Builder
      extends GeneratedMessageLite.Builder<UpdateTagItemReq, UpdateTagItemReq.Builder> implements ProUpdateTag.UpdateTagItemReqOrBuilder
    {
      private Builder()
      {
        this.maybeForceBuilderInitialization();
      }
      
      private void maybeForceBuilderInitialization() {}
      
      private static Builder create()
      {
        return new Builder();
      }
      
      /**
       * Resets each field to its default and clears its bit. Each mask clears one bit: 0xFFFFFFFD
       * clears 0x2, so bits 0x7 become 0x5. Clearing 0x8 makes the next list edit copy the empty
       * list first.
       */
      public Builder clear()
      {
        super.clear();
        this.appId_ = 0;
        this.bitField0_ &= 0xFFFFFFFE;
        this.tagName_ = "";
        this.bitField0_ &= 0xFFFFFFFD;
        this.opType_ = EnumTagOpType.ETagOPType.OP_ADD;
        this.bitField0_ &= 0xFFFFFFFB;
        this.tagItem_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFF7;
        return this;
      }
      
      public Builder clone()
      {
        return create().mergeFrom(this.buildPartial());
      }
      
      public UpdateTagItemReq getDefaultInstanceForType()
      {
        return UpdateTagItemReq.getDefaultInstance();
      }
      
      public UpdateTagItemReq build()
      {
        UpdateTagItemReq result = this.buildPartial();
        if (!result.isInitialized()) { throw newUninitializedMessageException(result); }
        return result;
      }
      
      /**
       * Values are copied whether or not they are set, but only set presence bits are carried
       * over, so an unset field keeps its default value and its has-method returns false.
       */
      public UpdateTagItemReq buildPartial()
      {
        UpdateTagItemReq result = new UpdateTagItemReq(this);
        int from_bitField0_ = this.bitField0_;
        int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 0x1;
        }
        result.appId_ = this.appId_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 0x2;
        }
        result.tagName_ = this.tagName_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 0x4;
        }
        result.opType_ = this.opType_;
        // Freezing the list and dropping bit 0x8 lets the message and the builder share one list.
        // A later builder edit goes through ensureTagItemIsMutable and copies first, leaving the
        // built message unchanged.
        if ((this.bitField0_ & 0x8) == 8) {
          this.tagItem_ = Collections.unmodifiableList(this.tagItem_);
          this.bitField0_ &= 0xFFFFFFF7;
        }
        result.tagItem_ = this.tagItem_;
        result.bitField0_ = to_bitField0_;
        return result;
      }
      
      /**
       * Singular fields present in other overwrite this builder's values; tag item lists are
       * concatenated with this builder's items first; unknown bytes are appended.
       */
      public Builder mergeFrom(UpdateTagItemReq other)
      {
        if (other == UpdateTagItemReq.getDefaultInstance()) { return this; }
        if (other.hasAppId()) {
          setAppId(other.getAppId());
        }
        if (other.hasTagName()) {
          // Copies the raw String or ByteString reference, so no UTF-8 conversion happens during
          // the merge.
          this.bitField0_ |= 0x2;
          this.tagName_ = other.tagName_;
        }
        if (other.hasOpType()) {
          setOpType(other.getOpType());
        }
        if (!other.tagItem_.isEmpty()) {
          // When this builder has no items, it adopts other's immutable list without copying and
          // clears bit 0x8, so the first edit makes a copy.
          if (this.tagItem_.isEmpty()) {
            this.tagItem_ = other.tagItem_;
            this.bitField0_ &= 0xFFFFFFF7;
          } else {
            ensureTagItemIsMutable();
            this.tagItem_.addAll(other.tagItem_);
          }
        }
        this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
        return this;
      }
      
      /**
       * Same checks as the message's isInitialized but not cached, because the builder keeps
       * changing.
       */
      public final boolean isInitialized()
      {
        if (!hasAppId()) {
          return false;
        }
        if (!hasTagName()) {
          return false;
        }
        if (!hasOpType()) {
          return false;
        }
        for (int i = 0; i < getTagItemCount(); i++) {
          if (!getTagItem(i).isInitialized())
          {
            return false;
          }
        }
        return true;
      }
      
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        UpdateTagItemReq parsedMessage = null;
        try
        {
          parsedMessage = UpdateTagItemReq.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsedMessage = (UpdateTagItemReq)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsedMessage != null)
          {
            this.mergeFrom(parsedMessage);
          }
        }
        return this;
      }
      
      private int bitField0_;
      
      private int appId_;
      
      public boolean hasAppId()
      {
        return (this.bitField0_ & 0x1) == 1;
      }
      
      public int getAppId()
      {
        return this.appId_;
      }
      
      /**
       * Accepts any int, including 0. Setting 0 still marks appId as present, which is not the
       * same as clearAppId.
       */
      public Builder setAppId(int value)
      {
        this.bitField0_ |= 0x1;
        this.appId_ = value;
        
        return this;
      }
      
      public Builder clearAppId()
      {
        this.bitField0_ &= 0xFFFFFFFE;
        this.appId_ = 0;
        
        return this;
      }
      
      /**
       * Starts as the empty string and, like the message field, holds either a String or a
       * ByteString.
       */
      private Object tagName_ = "";
      

      public boolean hasTagName()
      {
        return (this.bitField0_ & 0x2) == 2;
      }
      public String getTagName() {
        Object ref = this.tagName_;
        if (!(ref instanceof String)) {
          ByteString bs = (ByteString)ref;
          String s = bs.toStringUtf8();
          if (bs.isValidUtf8()) {
            this.tagName_ = s;
          }
          return s;
        }
        return (String)ref;
      }
      
      public ByteString getTagNameBytes()
      {
        Object ref = this.tagName_;
        if ((ref instanceof String)) {
          ByteString b = ByteString.copyFromUtf8((String)ref);
          this.tagName_ = b;
          return b;
        }
        return (ByteString)ref;
      }
      
      /**
       * Null is rejected up front; an empty string is allowed and counts as present.
       */
      public Builder setTagName(String value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.tagName_ = value;
        
        return this;
      }
      
      public Builder clearTagName()
      {
        this.bitField0_ &= 0xFFFFFFFD;
        // Resets to the default instance's tag name, which initFields sets to the empty string.
        this.tagName_ = ProUpdateTag.UpdateTagItemReq.getDefaultInstance().getTagName();
        
        return this;
      }
      
      /**
       * Stores the bytes without checking UTF-8 validity; getTagName later decodes them and keeps
       * the bytes if they turn out to be invalid.
       */
      public Builder setTagNameBytes(ByteString value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x2;
        this.tagName_ = value;
        
        return this;
      }
      
      /**
       * The default OP_ADD matches initFields, so an untouched builder and the default instance
       * agree.
       */
      private EnumTagOpType.ETagOPType opType_ = EnumTagOpType.ETagOPType.OP_ADD;
      

      public boolean hasOpType()
      {
        return (this.bitField0_ & 0x4) == 4;
      }
      
      public EnumTagOpType.ETagOPType getOpType()
      {
        return this.opType_;
      }
      
      public Builder setOpType(EnumTagOpType.ETagOPType value)
      {
        if (value == null)
        {
          throw new NullPointerException();
        }
        this.bitField0_ |= 0x4;
        this.opType_ = value;
        
        return this;
      }
      
      public Builder clearOpType()
      {
        this.bitField0_ &= 0xFFFFFFFB;
        this.opType_ = EnumTagOpType.ETagOPType.OP_ADD;
        
        return this;
      }
      
      /**
       * Starts as the shared immutable empty list; bit 0x8 stays clear until
       * ensureTagItemIsMutable swaps in a copy.
       */
      private List<ObjTagItem.TagItem> tagItem_ = Collections.emptyList();
      
      /**
       * Copy-on-write guard called before every in-place edit. It copies the current list into a
       * new ArrayList once and sets bit 0x8, so lists adopted from a message or handed to a built
       * message are never modified.
       */
      private void ensureTagItemIsMutable()
      {
        if ((this.bitField0_ & 0x8) != 8) {
          this.tagItem_ = new ArrayList<>(this.tagItem_);
          this.bitField0_ |= 0x8;
        }
      }
      

      /**
       * Returns a read-only view over the current list, so callers cannot edit the builder's items
       * through it.
       */
      public List<ObjTagItem.TagItem> getTagItemList()
      {
        return Collections.unmodifiableList(this.tagItem_);
      }
      
      public int getTagItemCount() {
        return this.tagItem_.size();
      }
      public ObjTagItem.TagItem getTagItem(int index) {
        return this.tagItem_.get(index);
      }
      
      public Builder setTagItem(int index, ObjTagItem.TagItem value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagItemIsMutable();
        // The copy happens before List.set checks the index, so an out-of-range index throws only
        // after bit 0x8 is set.
        this.tagItem_.set(index, value);
        
        return this;
      }
      
      public Builder setTagItem(int index, ObjTagItem.TagItem.Builder builderForValue)
      {
        ensureTagItemIsMutable();
        // Stores the result of builderForValue.build(); if that call throws, the list is left as
        // it was apart from the copy.
        this.tagItem_.set(index, builderForValue.build());
        
        return this;
      }
      
      public Builder addTagItem(ObjTagItem.TagItem value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagItemIsMutable();
        this.tagItem_.add(value);
        
        return this;
      }
      
      public Builder addTagItem(int index, ObjTagItem.TagItem value)
      {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureTagItemIsMutable();
        // Following List.add(int, E), index may equal getTagItemCount() to insert at the end.
        this.tagItem_.add(index, value);
        
        return this;
      }
      
      public Builder addTagItem(ObjTagItem.TagItem.Builder builderForValue)
      {
        ensureTagItemIsMutable();
        this.tagItem_.add(builderForValue.build());
        
        return this;
      }
      
      public Builder addTagItem(int index, ObjTagItem.TagItem.Builder builderForValue)
      {
        ensureTagItemIsMutable();
        this.tagItem_.add(index, builderForValue.build());
        
        return this;
      }
      
      public Builder addAllTagItem(Iterable<? extends ObjTagItem.TagItem> values)
      {
        ensureTagItemIsMutable();
        // Appends the values in iteration order after the list has been made mutable.
        AbstractMessageLite.Builder.addAll(values, this.tagItem_);
        return this;
      }
      
      public Builder removeTagItem(int index)
      {
        ensureTagItemIsMutable();
        // Later items shift down by one; removing index 0 from [a, b, c] leaves [b, c].
        this.tagItem_.remove(index);
        
        return this;
      }
      
      public Builder clearTagItem()
      {
        // Replaces the list instead of clearing it in place, because it may be shared with a built
        // message.
        this.tagItem_ = Collections.emptyList();
        this.bitField0_ &= 0xFFFFFFF7;
        
        return this;
      }
    }
  }
  
  /**
   * Read accessors shared by the request message and its builder, so code can inspect either one
   * without building.
   */
  public static abstract interface UpdateTagItemReqOrBuilder extends MessageLiteOrBuilder
  {
    public abstract boolean hasAppId();
    
    public abstract int getAppId();
    
    public abstract boolean hasTagName();
    
    public abstract String getTagName();
    
    public abstract ByteString getTagNameBytes();
    
    public abstract boolean hasOpType();
    
    public abstract EnumTagOpType.ETagOPType getOpType();
    
    public abstract List<ObjTagItem.TagItem> getTagItemList();
    
    public abstract ObjTagItem.TagItem getTagItem(int paramInt);
    
    public abstract int getTagItemCount();
  }
}
