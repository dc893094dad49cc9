/*
 * Defines a protocol-buffer lite message with three length-delimited fields: a string id (field
 * 1), a byte payload (field 2) and an optional string of extra info (field 3). Bytes become an
 * immutable Data through PARSER, whose constructor reads tags until the input ends and keeps
 * unrecognised fields as raw bytes. Builder is the other way to make a Data: its setters set
 * presence bits, which buildPartial copies across. Both classes track presence in bits 1, 2 and 4
 * of bitField0_, and each string field holds either a String or a ByteString that its getters
 * convert and cache. build rejects a message that lacks the id or the payload.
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

public final class ObjData {
    private ObjData() {
    }

    /**
     * No extensions are declared for this message, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface DataOrBuilder extends MessageLiteOrBuilder {
        ByteString getContent();

        String getDataId();

        ByteString getDataIdBytes();

        String getExtInfo();

        ByteString getExtInfoBytes();

        boolean hasContent();

        boolean hasDataId();

        boolean hasExtInfo();
    }

    public static final class Data extends GeneratedMessageLite implements DataOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 2;
        public static final int DATAID_FIELD_NUMBER = 1;
        public static final int EXTINFO_FIELD_NUMBER = 3;
        /**
         * Every parse entry point, including the Builder's stream merge, goes through this parser,
         * which hands the stream straight to the parsing constructor.
         */
        public static Parser<Data> PARSER = new AbstractParser<Data>() {
            public Data parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new Data(codedInputStream, extensionRegistryLite);
            }
        };
        /**
         * Built with the no-init constructor, so its fields stay null until the static block below
         * calls initFields.
         */
        private static final Data defaultInstance = new Data(true);
        private static final long serialVersionUID = 0;
        /**
         * Presence bits: 1 marks dataId_, 2 marks content_ and 4 marks extInfo_; a field whose bit
         * is clear is neither sized nor written.
         */
        private int bitField0_;
        private ByteString content_;
        /**
         * Holds a String or a ByteString, depending on how the value arrived and which getter last
         * touched it.
         */
        private Object dataId_;
        private Object extInfo_;
        /**
         * Raw bytes of fields this class does not recognise, re-emitted unchanged by writeTo and
         * counted in the serialized size.
         */
        private final ByteString unknownFields;
        /**
         * Cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cache for getSerializedSize, with -1 meaning not yet computed; it is safe to keep
         * because a built Data never changes its presence bits.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        private Data(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // Defaults are set first, so a field absent from the input reads as an empty string or
            // empty bytes rather than null.
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            try {
                while (!done) {
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // length-delimited is type 2. So 10, 18 and 26 are fields 1, 2 and 3, and 0
                    // means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The id is kept as raw bytes and only decoded when getDataId is first
                            // called, so invalid UTF-8 does not fail the parse.
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 1;
                            this.dataId_ = bs;
                            break;
                        }
                        case 18:
                            this.bitField0_ |= 2;
                            this.content_ = input.readBytes();
                            break;
                        case 26: {
                            ByteString bs = input.readBytes();
                            this.bitField0_ |= 4;
                            this.extInfo_ = bs;
                            break;
                        }
                        default:
                            // Any other tag is copied into the unknown-field buffer; a false
                            // return means an end-group tag was read, which also stops the loop.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so that callers such as
                // Builder.mergeFrom can still take what was read.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // unknownFields is final, so it is assigned in this finally block to give it a
                // value on every exit path; an IOException from the flush is dropped so the
                // assignment still runs.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * The Builder's presence bits and values are not taken here; buildPartial writes them into
         * the new object after construction.
         */
        private Data(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * The flag only picks this overload. It leaves the data fields null and is used only for
         * defaultInstance.
         */
        private Data(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static Data getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            this.dataId_ = "";
            this.content_ = ByteString.EMPTY;
            this.extInfo_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Builds a new builder seeded with the prototype's set fields and unknown bytes.
         */
        public static Builder newBuilder(Data prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public static Data parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static Data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static Data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static Data parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Data parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static Data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static Data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public ByteString getContent() {
            return this.content_;
        }

        /**
         * If the stored bytes are valid UTF-8, the decoded String replaces them so later calls
         * skip decoding. Invalid bytes are decoded again on each call, so the original bytes stay
         * available to getDataIdBytes and writeTo.
         */
        public String getDataId() {
            Object ref = this.dataId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.dataId_ = s;
            return s;
        }

        /**
         * The reverse cache: a String is encoded once and the ByteString is kept, which lets
         * repeated serialization reuse it.
         */
        public ByteString getDataIdBytes() {
            Object ref = this.dataId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.dataId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Data getDefaultInstanceForType() {
            return defaultInstance;
        }

        public String getExtInfo() {
            Object ref = this.extInfo_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            if (!bs.isValidUtf8()) {
                return s;
            }
            this.extInfo_ = s;
            return s;
        }

        public ByteString getExtInfoBytes() {
            Object ref = this.extInfo_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.extInfo_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Parser<Data> getParserForType() {
            return PARSER;
        }

        /**
         * Each present field costs a tag byte, a varint length and its bytes. For example, an id
         * "ab" gives 1 + 1 + 2 = 4 bytes; adding 3 payload bytes gives 4 + (1 + 1 + 3) = 9, plus
         * the size of any unknown bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size = 0 + CodedOutputStream.computeBytesSize(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.content_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getExtInfoBytes());
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        public boolean hasContent() {
            return (this.bitField0_ & 2) == 2;
        }

        public boolean hasDataId() {
            return (this.bitField0_ & 1) == 1;
        }

        public boolean hasExtInfo() {
            return (this.bitField0_ & 4) == 4;
        }

        /**
         * Both the id and the payload must be present; the extra info may be absent. The result is
         * cached in memoizedIsInitialized after the first call.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!hasDataId()) {
                this.memoizedIsInitialized = 0;
                return false;
            } else if (hasContent()) {
                this.memoizedIsInitialized = 1;
                return true;
            } else {
                this.memoizedIsInitialized = 0;
                return false;
            }
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Java serialization is delegated to the superclass's replacement object.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // The result is ignored. The call fills the size cache, and through getDataIdBytes and
            // getExtInfoBytes it turns String values into cached ByteStrings that the writes below
            // reuse.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, getDataIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.content_);
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, getExtInfoBytes());
            }
            // Unknown fields go last, in the raw form they were read in, so a message parsed and
            // written again keeps fields this class cannot interpret.
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * A mutable accumulator with the same presence bits and String-or-ByteString storage as
         * Data.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<Data, Builder> implements DataOrBuilder {
            private ByteString content_ = ByteString.EMPTY;
            private Object dataId_ = "";
            private int bitField0_;
            private Object extInfo_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Unlike buildPartial, this throws when the id or payload is missing, so a message
             * from build always passes isInitialized.
             */
            public Data build() {
                Data result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Values are copied whether or not their bit is set; an unset field therefore carries
             * its default or cleared value, and only the copied bits decide what is serialized.
             * The builder is not reset, so further setters do not affect the returned Data.
             */
            public Data buildPartial() {
                Data result = new Data(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ = 0 | 1;
                }
                result.dataId_ = this.dataId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.content_ = this.content_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.extInfo_ = this.extInfo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Each -2, -3 and -5 mask is the complement of 1, 2 and 4, clearing exactly one
             * presence bit while leaving the others.
             */
            public Builder clear() {
                super.clear();
                this.dataId_ = "";
                this.bitField0_ &= -2;
                this.content_ = ByteString.EMPTY;
                this.bitField0_ &= -3;
                this.extInfo_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clearContent() {
                this.bitField0_ &= -3;
                // Resets to the default instance's empty value rather than null, so getters never
                // return null.
                this.content_ = Data.getDefaultInstance().getContent();
                return this;
            }

            public Builder clearDataId() {
                this.bitField0_ &= -2;
                this.dataId_ = Data.getDefaultInstance().getDataId();
                return this;
            }

            public Builder clearExtInfo() {
                this.bitField0_ &= -5;
                this.extInfo_ = Data.getDefaultInstance().getExtInfo();
                return this;
            }

            /**
             * Built with buildPartial so that an incomplete builder can be copied without
             * throwing.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public ByteString getContent() {
                return this.content_;
            }

            /**
             * Behaves like Data.getDataId: the decoded String is cached only when the bytes are
             * valid UTF-8.
             */
            public String getDataId() {
                Object ref = this.dataId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.dataId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getDataIdBytes() {
                Object ref = this.dataId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.dataId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public Data getDefaultInstanceForType() {
                return Data.getDefaultInstance();
            }

            public String getExtInfo() {
                Object ref = this.extInfo_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.extInfo_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            public ByteString getExtInfoBytes() {
                Object ref = this.extInfo_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    this.extInfo_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            public boolean hasContent() {
                return (this.bitField0_ & 2) == 2;
            }

            public boolean hasDataId() {
                return (this.bitField0_ & 1) == 1;
            }

            public boolean hasExtInfo() {
                return (this.bitField0_ & 4) == 4;
            }

            /**
             * Checked directly from the presence bits with no cache, because setters keep changing
             * the bits.
             */
            public final boolean isInitialized() {
                if (hasDataId() && hasContent()) {
                    return true;
                }
                return false;
            }

            /**
             * Only fields present in other overwrite this builder's values; absent ones leave them
             * alone. The raw String or ByteString is copied as is, and the unknown bytes are
             * appended after any already held. Merging the default instance changes nothing.
             */
            public Builder mergeFrom(Data other) {
                if (other != Data.getDefaultInstance()) {
                    if (other.hasDataId()) {
                        this.bitField0_ |= 1;
                        this.dataId_ = other.dataId_;
                    }
                    if (other.hasContent()) {
                        // Goes through the setter, which sets bit 2 and rejects a null payload.
                        setContent(other.getContent());
                    }
                    if (other.hasExtInfo()) {
                        this.bitField0_ |= 4;
                        this.extInfo_ = other.extInfo_;
                    }
                    setUnknownFields(getUnknownFields().concat(other.unknownFields));
                }
                return this;
            }

            /**
             * The stream is parsed into a separate Data and then merged in. The merge is done in
             * the finally block so that, on failure, the partial message carried by the exception
             * is merged before the exception leaves this method.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                Data parsedMessage = null;
                try {
                    parsedMessage = Data.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (Data) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    // merge whatever was parsed, even when parsing failed part way
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * A null value is rejected before the bit is set, so a failed call leaves the builder
             * unchanged.
             */
            public Builder setContent(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 2;
                    this.content_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setDataId(String value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.dataId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Stores the bytes without checking them. Invalid UTF-8 is kept as is and is written
             * unchanged by writeTo.
             */
            public Builder setDataIdBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 1;
                    this.dataId_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setExtInfo(String value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.extInfo_ = value;
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setExtInfoBytes(ByteString value) {
                if (value != null) {
                    this.bitField0_ |= 4;
                    this.extInfo_ = value;
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }
}
