/*
 * Defines a protobuf-lite message named Text with five optional string fields, numbered 1 to 5.
 * Text ids and content are required before a message counts as initialized. Bytes are read by
 * PARSER, which calls the stream constructor. That constructor matches each tag, stores the raw
 * ByteString and sets a presence bit in bitField0_. Builder gathers values through setters or
 * mergeFrom, and buildPartial hands its values and presence bits to a new Text. On output,
 * getSerializedSize sums the present fields and caches the result, then writeTo emits those fields
 * in field-number order followed by any unknown bytes. Each string field holds either a String or
 * a ByteString, and the getters convert between the two and cache the result.
 */
package com.baidu.im.frame.pb;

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

public final class ObjText
{

  /**
   * Private, so the outer class is never instantiated; it only groups the static message types.
   */
  private ObjText()
  {
  }

  /**
   * The body is empty, so calling this adds nothing to the registry.
   */
  public static void registerAllExtensions(ExtensionRegistryLite registry)
  {
  }

  public static final class Text extends GeneratedMessageLite
    implements ObjText.TextOrBuilder
  {
    /**
     * Wire tags are (field number << 3) | 2 for length-delimited fields, so field 2 appears as tag
     * 18 in the parsing constructor.
     */
    public static final int CONTENT_FIELD_NUMBER = 2;
    public static final int DESCRIPTION_FIELD_NUMBER = 4;
    public static final int EXTINFO_FIELD_NUMBER = 5;
    /**
     * Partial parsing runs the stream constructor and does not check required fields.
     * AbstractParser's parseFrom variants run that check afterwards.
     */
    public static Parser<Text> PARSER = new AbstractParser<Text>()
    {

      @Override
      public ObjText.Text parsePartialFrom(CodedInputStream input, ExtensionRegistryLite registry)
        throws InvalidProtocolBufferException
      {
        return new ObjText.Text(input, registry);
      }
    }
;
    public static final int TEXTID_FIELD_NUMBER = 1;
    public static final int TITLE_FIELD_NUMBER = 3;
    /**
     * Built without field initialization; the static block below fills its fields once this
     * assignment has run.
     */
    private static final Text defaultInstance = new Text(true);
    private static final long serialVersionUID = 0L;
    /**
     * Presence bits: 0x1 textId, 0x2 content, 0x4 title, 0x8 description, 0x10 extInfo. A cleared
     * bit means the field is omitted on output.
     */
    private int bitField0_;
    /**
     * Holds a String or a ByteString; the getters switch the stored form and cache it.
     */
    private Object content_;
    private Object description_;
    private Object extInfo_;
    /**
     * Tri-state cache: -1 not yet checked, 0 missing a required field, 1 complete.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * -1 means not computed yet. The value is never reset, because a built message's field
     * contents do not change.
     */
    private int memoizedSerializedSize = -1;
    private Object textId_;
    /**
     * Raw encoded bytes of unrecognized fields, kept so they are counted in the size and
     * re-emitted unchanged by writeTo.
     */
    private final ByteString unknownFields;
    private Object title_;

    static
    {
      defaultInstance.initFields();
    }

    // Reads fields until end of input; unrecognised tags are kept in unknownFields.
    private Text(CodedInputStream input, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      // Runs first so that absent fields read as an empty string rather than null.
      initFields();
      ByteString.Output output = ByteString.newOutput();
      CodedOutputStream unknownOutput = CodedOutputStream.newInstance(output);
      boolean done = false;
      try {
        while (!done) {
          // readTag returns 0 at the end of input, which the case 0 branch uses to stop the loop.
          int tag = input.readTag();
          switch (tag)
          {
          default:
            // Copies the unrecognized field into unknownOutput. A false result, returned on an
            // end-group tag, ends the loop.
            boolean parsed = parseUnknownField(input, unknownOutput, registry, tag);
            if (!parsed)
              done = true;
            break;
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited. The bytes are stored undecoded, and getTextId
          // decodes them on first use.
          case 10:
            ByteString textId = input.readBytes();
            this.bitField0_ = (0x1 | this.bitField0_);
            this.textId_ = textId;
            break;
          case 18:
            ByteString content = input.readBytes();
            this.bitField0_ = (0x2 | this.bitField0_);
            this.content_ = content;
            break;
          case 26:
            ByteString title = input.readBytes();
            this.bitField0_ = (0x4 | this.bitField0_);
            this.title_ = title;
            break;
          case 34:
            ByteString description = input.readBytes();
            this.bitField0_ = (0x8 | this.bitField0_);
            this.description_ = description;
            break;
          case 42:
            ByteString extInfo = input.readBytes();
            this.bitField0_ = (0x10 | this.bitField0_);
            this.extInfo_ = extInfo;
          }
        }
      } catch (InvalidProtocolBufferException e) {
        // Attaches the partly filled message so that callers such as Builder.mergeFrom can keep
        // the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is rewrapped as a protobuf exception with the same partial message
        // attached.
        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
      } finally {
        try
        {
          // Flushes the buffered unknown-field writer. A flush failure is ignored, so
          // unknownFields still gets whatever was written.
          unknownOutput.flush();
        }
        catch (IOException ignored)
        {
        }
        finally
        {
          // This sits in a finally block so the final field is assigned on every path, including a
          // failed parse.
          this.unknownFields = output.toByteString();
        }
        makeExtensionsImmutable();
      }
    }

    /**
     * Takes only the unknown fields from the builder; buildPartial assigns the other fields right
     * after construction.
     */
    private Text(GeneratedMessageLite.Builder builder)
    {
      super(builder);
      this.unknownFields = builder.getUnknownFields();
    }

    /**
     * Used only for the default instance. Its string fields stay null until the static block calls
     * initFields.
     */
    private Text(boolean noInit)
    {
      this.unknownFields = ByteString.EMPTY;
    }

    public static Text getDefaultInstance()
    {
      return defaultInstance;
    }

    private void initFields()
    {
      this.textId_ = "";
      this.content_ = "";
      this.title_ = "";
      this.description_ = "";
      this.extInfo_ = "";
    }

    public static Builder newBuilder()
    {
      return Builder.create();
    }

    public static Builder newBuilder(Text prototype)
    {
      // Copies only the fields the prototype has set, together with its unknown fields.
      return newBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes as one message.
     */
    public static Text parseDelimitedFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input);
    }

    public static Text parseDelimitedFrom(InputStream input, ExtensionRegistryLite registry)
      throws IOException
    {
      return PARSER.parseDelimitedFrom(input, registry);
    }

    /**
     * As with the other parseFrom variants, this throws InvalidProtocolBufferException if textId
     * or content is absent after parsing.
     */
    public static Text parseFrom(ByteString data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static Text parseFrom(ByteString data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    public static Text parseFrom(CodedInputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static Text parseFrom(CodedInputStream input, ExtensionRegistryLite registry)
      throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    public static Text parseFrom(InputStream input)
      throws IOException
    {
      return PARSER.parseFrom(input);
    }

    public static Text parseFrom(InputStream input, ExtensionRegistryLite registry)
      throws IOException
    {
      return PARSER.parseFrom(input, registry);
    }

    public static Text parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data);
    }

    public static Text parseFrom(byte[] data, ExtensionRegistryLite registry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, registry);
    }

    /**
     * For a ByteString, decodes it as UTF-8. The String is cached only when the bytes are valid
     * UTF-8. Invalid bytes stay stored, so serialization re-emits them unchanged while this method
     * returns the decoded string.
     */
    public String getContent()
    {
      Object ref = this.content_;
      String s;
      if ((ref instanceof String)) {
        s = (String)ref;
        return s;
      }
      ByteString bytes = (ByteString)ref;
      s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.content_ = s;
      return s;
    }

    /**
     * Encodes a stored String to UTF-8 once and caches the bytes, so later size and write calls
     * reuse them.
     */
    public ByteString getContentBytes()
    {
      Object ref = this.content_;
      ByteString bytes;
      if ((ref instanceof String))
      {
        bytes = ByteString.copyFromUtf8((String)ref);
        this.content_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public Text getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Follows the same decode-and-cache rule as getContent, applied to field 4.
     */
    public String getDescription()
    {
      Object ref = this.description_;
      String s;
      if ((ref instanceof String)) {
        s = (String)ref;
        return s;
      }
      ByteString bytes = (ByteString)ref;
      s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.description_ = s;
      return s;
    }

    public ByteString getDescriptionBytes()
    {
      Object ref = this.description_;
      ByteString bytes;
      if ((ref instanceof String))
      {
        bytes = ByteString.copyFromUtf8((String)ref);
        this.description_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    /**
     * Follows the same decode-and-cache rule as getContent, applied to field 5.
     */
    public String getExtInfo()
    {
      Object ref = this.extInfo_;
      String s;
      if ((ref instanceof String)) {
        s = (String)ref;
        return s;
      }
      ByteString bytes = (ByteString)ref;
      s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.extInfo_ = s;
      return s;
    }

    public ByteString getExtInfoBytes()
    {
      Object ref = this.extInfo_;
      ByteString bytes;
      if ((ref instanceof String))
      {
        bytes = ByteString.copyFromUtf8((String)ref);
        this.extInfo_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public Parser<Text> getParserForType()
    {
      return PARSER;
    }

    /**
     * Adds tag, length varint and payload for each present field, plus the unknown bytes, then
     * caches the total. For example, a textId of "ab" alone gives 1 + 1 + 2 = 4.
     */
    public int getSerializedSize()
    {
      int memoized = this.memoizedSerializedSize;
      if (memoized != -1)
        return memoized;
      int size = 0;
      // The first present field starts the sum. Absent fields, even when their value is not empty,
      // add nothing.
      if ((0x1 & this.bitField0_) == 1)
        size = 0 + CodedOutputStream.computeBytesSize(1, getTextIdBytes());
      if ((0x2 & this.bitField0_) == 2)
        size += CodedOutputStream.computeBytesSize(2, getContentBytes());
      if ((0x4 & this.bitField0_) == 4)
        size += CodedOutputStream.computeBytesSize(3, getTitleBytes());
      if ((0x8 & this.bitField0_) == 8)
        size += CodedOutputStream.computeBytesSize(4, getDescriptionBytes());
      if ((0x10 & this.bitField0_) == 16)
        size += CodedOutputStream.computeBytesSize(5, getExtInfoBytes());
      int total = size + this.unknownFields.size();
      this.memoizedSerializedSize = total;
      return total;
    }

    /**
     * Follows the same decode-and-cache rule as getContent, applied to field 1.
     */
    public String getTextId()
    {
      Object ref = this.textId_;
      String s;
      if ((ref instanceof String)) {
        s = (String)ref;
        return s;
      }
      ByteString bytes = (ByteString)ref;
      s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.textId_ = s;
      return s;
    }

    public ByteString getTextIdBytes()
    {
      Object ref = this.textId_;
      ByteString bytes;
      if ((ref instanceof String))
      {
        bytes = ByteString.copyFromUtf8((String)ref);
        this.textId_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    /**
     * Follows the same decode-and-cache rule as getContent, applied to field 3.
     */
    public String getTitle()
    {
      Object ref = this.title_;
      String s;
      if ((ref instanceof String)) {
        s = (String)ref;
        return s;
      }
      ByteString bytes = (ByteString)ref;
      s = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.title_ = s;
      return s;
    }

    public ByteString getTitleBytes()
    {
      Object ref = this.title_;
      ByteString bytes;
      if ((ref instanceof String))
      {
        bytes = ByteString.copyFromUtf8((String)ref);
        this.title_ = bytes;
        return bytes;
      }
      return (ByteString)ref;
    }

    public boolean hasContent()
    {
      return (0x2 & this.bitField0_) == 2;
    }

    public boolean hasDescription()
    {
      return (0x8 & this.bitField0_) == 8;
    }

    public boolean hasExtInfo()
    {
      return (0x10 & this.bitField0_) == 16;
    }

    public boolean hasTextId()
    {
      return (0x1 & this.bitField0_) == 1;
    }

    public boolean hasTitle()
    {
      return (0x4 & this.bitField0_) == 4;
    }

    /**
     * Only textId and content are required. A message holding only content stores 0 here, so
     * Builder.build and parseFrom reject it.
     */
    public final boolean isInitialized()
    {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      if (!hasTextId())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasContent())
      {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public Builder toBuilder()
    {
      return newBuilder(this);
    }

    /**
     * Hands Java serialization over to the library's replacement form, which carries the encoded
     * bytes.
     */
    protected Object writeReplace()
      throws ObjectStreamException
    {
      return super.writeReplace();
    }

    /**
     * Calls getSerializedSize first so the size is cached and String fields are cached as bytes
     * before writing. Fields are written in order 1 to 5, then the unknown bytes are appended.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      getSerializedSize();
      if ((0x1 & this.bitField0_) == 1)
        output.writeBytes(1, getTextIdBytes());
      if ((0x2 & this.bitField0_) == 2)
        output.writeBytes(2, getContentBytes());
      if ((0x4 & this.bitField0_) == 4)
        output.writeBytes(3, getTitleBytes());
      if ((0x8 & this.bitField0_) == 8)
        output.writeBytes(4, getDescriptionBytes());
      if ((0x10 & this.bitField0_) == 16)
        output.writeBytes(5, getExtInfoBytes());
      output.writeRawBytes(this.unknownFields);
    }

    /**
     * A mutable builder using the same presence-bit layout. Its values pass to Text by reference
     * in buildPartial, and nothing is copied.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<ObjText.Text, Builder>
      implements ObjText.TextOrBuilder
    {
      private int bitField0_;
      private Object content_ = "";
      private Object description_ = "";
      private Object extInfo_ = "";
      private Object textId_ = "";
      private Object title_ = "";

      private Builder()
      {
        // The method body is empty, so this call has no effect.
        maybeForceBuilderInitialization();
      }

      private static Builder create()
      {
        return new Builder();
      }

      private void maybeForceBuilderInitialization()
      {
      }

      /**
       * Throws UninitializedMessageException, which lists the missing fields, when textId or
       * content was never set.
       */
      public ObjText.Text build()
      {
        ObjText.Text result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      /**
       * Every value is transferred, even for unset fields, but only the bits of set fields are
       * carried over. For example, fromBits 0b00101 gives toBits 0b00101, so content and the later
       * fields are omitted on output.
       */
      public ObjText.Text buildPartial()
      {
        ObjText.Text result = new ObjText.Text(this);
        int fromBits = this.bitField0_;
        int toBits = 0;
        if ((fromBits & 0x1) == 1)
          toBits = 0x0 | 0x1;
        result.textId_ = this.textId_;
        if ((fromBits & 0x2) == 2)
          toBits |= 2;
        result.content_ = this.content_;
        if ((fromBits & 0x4) == 4)
          toBits |= 4;
        result.title_ = this.title_;
        if ((fromBits & 0x8) == 8)
          toBits |= 8;
        result.description_ = this.description_;
        if ((fromBits & 0x10) == 16)
          toBits |= 16;
        result.extInfo_ = this.extInfo_;
        result.bitField0_ = toBits;
        return result;
      }

      /**
       * Resets each field to "" and clears its bit. Each mask is the complement of one presence
       * bit; for example, 0xFFFFFFFD clears 0x2.
       */
      public Builder clear()
      {
        super.clear();
        this.textId_ = "";
        this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
        this.content_ = "";
        this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
        this.title_ = "";
        this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
        this.description_ = "";
        this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
        this.extInfo_ = "";
        this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
        return this;
      }

      /**
       * The default instance's content is "", so after this call the field reads empty and is not
       * serialized.
       */
      public Builder clearContent()
      {
        this.bitField0_ = (0xFFFFFFFD & this.bitField0_);
        this.content_ = ObjText.Text.getDefaultInstance().getContent();
        return this;
      }

      public Builder clearDescription()
      {
        this.bitField0_ = (0xFFFFFFF7 & this.bitField0_);
        this.description_ = ObjText.Text.getDefaultInstance().getDescription();
        return this;
      }

      public Builder clearExtInfo()
      {
        this.bitField0_ = (0xFFFFFFEF & this.bitField0_);
        this.extInfo_ = ObjText.Text.getDefaultInstance().getExtInfo();
        return this;
      }

      public Builder clearTextId()
      {
        this.bitField0_ = (0xFFFFFFFE & this.bitField0_);
        this.textId_ = ObjText.Text.getDefaultInstance().getTextId();
        return this;
      }

      public Builder clearTitle()
      {
        this.bitField0_ = (0xFFFFFFFB & this.bitField0_);
        this.title_ = ObjText.Text.getDefaultInstance().getTitle();
        return this;
      }

      /**
       * Goes through buildPartial, so unset fields stay unset in the copy and no required-field
       * check is made.
       */
      public Builder clone()
      {
        return create().mergeFrom(buildPartial());
      }

      /**
       * Same lazy conversion as Text.getContent, but on the builder's own storage.
       */
      public String getContent()
      {
        Object ref = this.content_;
        String s;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          s = bytes.toStringUtf8();
          if (bytes.isValidUtf8())
            this.content_ = s;
        }
        else
        {
          s = (String)ref;
        }
        return s;
      }

      /**
       * Caches the UTF-8 encoding so that buildPartial passes bytes rather than a String.
       */
      public ByteString getContentBytes()
      {
        Object ref = this.content_;
        ByteString bytes;
        if ((ref instanceof String))
        {
          bytes = ByteString.copyFromUtf8((String)ref);
          this.content_ = bytes;
        }
        else
        {
          bytes = (ByteString)ref;
        }
        return bytes;
      }

      public ObjText.Text getDefaultInstanceForType()
      {
        return ObjText.Text.getDefaultInstance();
      }

      public String getDescription()
      {
        Object ref = this.description_;
        String s;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          s = bytes.toStringUtf8();
          if (bytes.isValidUtf8())
            this.description_ = s;
        }
        else
        {
          s = (String)ref;
        }
        return s;
      }

      public ByteString getDescriptionBytes()
      {
        Object ref = this.description_;
        ByteString bytes;
        if ((ref instanceof String))
        {
          bytes = ByteString.copyFromUtf8((String)ref);
          this.description_ = bytes;
        }
        else
        {
          bytes = (ByteString)ref;
        }
        return bytes;
      }

      public String getExtInfo()
      {
        Object ref = this.extInfo_;
        String s;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          s = bytes.toStringUtf8();
          if (bytes.isValidUtf8())
            this.extInfo_ = s;
        }
        else
        {
          s = (String)ref;
        }
        return s;
      }

      public ByteString getExtInfoBytes()
      {
        Object ref = this.extInfo_;
        ByteString bytes;
        if ((ref instanceof String))
        {
          bytes = ByteString.copyFromUtf8((String)ref);
          this.extInfo_ = bytes;
        }
        else
        {
          bytes = (ByteString)ref;
        }
        return bytes;
      }

      public String getTextId()
      {
        Object ref = this.textId_;
        String s;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          s = bytes.toStringUtf8();
          if (bytes.isValidUtf8())
            this.textId_ = s;
        }
        else
        {
          s = (String)ref;
        }
        return s;
      }

      public ByteString getTextIdBytes()
      {
        Object ref = this.textId_;
        ByteString bytes;
        if ((ref instanceof String))
        {
          bytes = ByteString.copyFromUtf8((String)ref);
          this.textId_ = bytes;
        }
        else
        {
          bytes = (ByteString)ref;
        }
        return bytes;
      }

      public String getTitle()
      {
        Object ref = this.title_;
        String s;
        if (!(ref instanceof String))
        {
          ByteString bytes = (ByteString)ref;
          s = bytes.toStringUtf8();
          if (bytes.isValidUtf8())
            this.title_ = s;
        }
        else
        {
          s = (String)ref;
        }
        return s;
      }

      public ByteString getTitleBytes()
      {
        Object ref = this.title_;
        ByteString bytes;
        if ((ref instanceof String))
        {
          bytes = ByteString.copyFromUtf8((String)ref);
          this.title_ = bytes;
        }
        else
        {
          bytes = (ByteString)ref;
        }
        return bytes;
      }

      public boolean hasContent()
      {
        return (0x2 & this.bitField0_) == 2;
      }

      public boolean hasDescription()
      {
        return (0x8 & this.bitField0_) == 8;
      }

      public boolean hasExtInfo()
      {
        return (0x10 & this.bitField0_) == 16;
      }

      public boolean hasTextId()
      {
        return (0x1 & this.bitField0_) == 1;
      }

      public boolean hasTitle()
      {
        return (0x4 & this.bitField0_) == 4;
      }

      /**
       * Not cached, because the builder's fields can change between calls.
       */
      public final boolean isInitialized()
      {
        return (hasTextId()) && (hasContent());
      }

      /**
       * Each field set in the other message overwrites this one's value and sets its bit. Unset
       * fields leave the current values alone, and unknown bytes are appended. The default
       * instance is skipped because none of its fields are set.
       */
      public Builder mergeFrom(ObjText.Text other)
      {
        if (other != ObjText.Text.getDefaultInstance())
        {
          if (other.hasTextId())
          {
            this.bitField0_ = (0x1 | this.bitField0_);
            this.textId_ = other.textId_;
          }
          if (other.hasContent())
          {
            this.bitField0_ = (0x2 | this.bitField0_);
            this.content_ = other.content_;
          }
          if (other.hasTitle())
          {
            this.bitField0_ = (0x4 | this.bitField0_);
            this.title_ = other.title_;
          }
          if (other.hasDescription())
          {
            this.bitField0_ = (0x8 | this.bitField0_);
            this.description_ = other.description_;
          }
          if (other.hasExtInfo())
          {
            this.bitField0_ = (0x10 | this.bitField0_);
            this.extInfo_ = other.extInfo_;
          }
          setUnknownFields(getUnknownFields().concat(other.unknownFields));
        }
        return this;
      }

      /**
       * On a parse error, the partially read message is merged in the finally block before the
       * exception propagates, so fields read before the failure are kept.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite registry)
        throws IOException
      {
        ObjText.Text parsed = null;
        try
        {
          parsed = ObjText.Text.PARSER.parsePartialFrom(input, registry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (ObjText.Text)e.getUnfinishedMessage();
          throw e;
        }
        finally
        {
          if (parsed != null)
            mergeFrom(parsed);
        }
        return this;
      }

      /**
       * Rejects null with a NullPointerException. A non-null value, even an empty string, marks
       * the field as present.
       */
      public Builder setContent(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2 | this.bitField0_);
        this.content_ = value;
        return this;
      }

      /**
       * The bytes are stored as given with no UTF-8 check; getContent later decodes them and keeps
       * them as bytes if they are invalid.
       */
      public Builder setContentBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x2 | this.bitField0_);
        this.content_ = value;
        return this;
      }

      public Builder setDescription(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x8 | this.bitField0_);
        this.description_ = value;
        return this;
      }

      public Builder setDescriptionBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x8 | this.bitField0_);
        this.description_ = value;
        return this;
      }

      public Builder setExtInfo(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x10 | this.bitField0_);
        this.extInfo_ = value;
        return this;
      }

      public Builder setExtInfoBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x10 | this.bitField0_);
        this.extInfo_ = value;
        return this;
      }

      /**
       * Setting both required fields (textId and content) is what lets build succeed.
       */
      public Builder setTextId(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x1 | this.bitField0_);
        this.textId_ = value;
        return this;
      }

      public Builder setTextIdBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x1 | this.bitField0_);
        this.textId_ = value;
        return this;
      }

      public Builder setTitle(String value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4 | this.bitField0_);
        this.title_ = value;
        return this;
      }

      public Builder setTitleBytes(ByteString value)
      {
        if (value == null)
          throw new NullPointerException();
        this.bitField0_ = (0x4 | this.bitField0_);
        this.title_ = value;
        return this;
      }
    }
  }

  /**
   * The read-only accessors shared by Text and its Builder, so callers can read either one through
   * the same type.
   */
  public static abstract interface TextOrBuilder extends MessageLiteOrBuilder
  {

    public abstract String getContent();

    public abstract ByteString getContentBytes();

    public abstract String getDescription();

    public abstract ByteString getDescriptionBytes();

    public abstract String getExtInfo();

    public abstract ByteString getExtInfoBytes();

    public abstract String getTextId();

    public abstract ByteString getTextIdBytes();

    public abstract String getTitle();

    public abstract ByteString getTitleBytes();

    public abstract boolean hasContent();

    public abstract boolean hasDescription();

    public abstract boolean hasExtInfo();

    public abstract boolean hasTextId();

    public abstract boolean hasTitle();
  }
}
