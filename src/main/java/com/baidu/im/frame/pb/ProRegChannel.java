/*
 * Defines three wire messages for registering a channel: a request with up to three optional text
 * fields, a response with a required key plus an optional nested relocation record, and that
 * record, which requires a relocation type, a server address and a port. Each message type pairs a
 * message class, whose field values stay fixed once built, with a Builder: setters raise presence
 * bits, buildPartial copies the values and raised bits into a new message, and build also rejects
 * missing required fields. Parsing runs tag by tag through a private stream constructor reached
 * via PARSER. Fields the parser does not recognize, including unknown enum numbers, are kept as
 * raw bytes and written back after the known fields. Text fields are stored as either String or
 * ByteString and converted on first use, and each instance caches its serialized size and its
 * required-field check.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Groups the message classes, their read-only interfaces and the relocation enum; it holds no
 * state and cannot be instantiated because its only constructor is private.
 */
public final class ProRegChannel {
    private ProRegChannel() {
    }

    /**
     * The body is empty, so any registry passed in, or null, is left unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Response message: field 1 is a required text key, field 2 an optional nested
     * RelocateServerIPInfo. Instances come from the parser, from Builder.buildPartial or from the
     * shared default, and apart from lazy string caching their fields do not change afterwards.
     */
    public static final class RegChannelRsp extends GeneratedMessageLite implements RegChannelRspOrBuilder {
        /**
         * Wire field numbers; the parser's tags are number times 8 plus wire type, so field 1 with
         * length-delimited type 2 gives tag 10 and field 2 gives 18.
         */
        public static final int CHANNELKEY_FIELD_NUMBER = 1;
        public static final int RELOCATEIP_FIELD_NUMBER = 2;
        /**
         * Shared empty instance, created without parsing; the static block below fills in its
         * defaults. Builders compare against it by identity to skip merges that would add nothing.
         */
        private static final RegChannelRsp defaultInstance = new RegChannelRsp(true);
        private static final long serialVersionUID = 0;
        /**
         * Every static parse method goes through this parser. parsePartialFrom builds a message
         * with the stream constructor and does not check required fields, while the library's
         * parseFrom variants check isInitialized afterwards and throw if the key is missing.
         */
        public static Parser<RegChannelRsp> PARSER = new AbstractParser<RegChannelRsp>() {
            @Override
            public RegChannelRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RegChannelRsp(input, extensionRegistryLite);
            }
        };
        /**
         * Presence bits: 1 means channelKey was set, 2 means relocateIP was set. Only present
         * fields are sized and written; getters return defaults when a bit is clear.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString; each getter converts it to the form it returns
         * and stores that form back, so repeated calls of the same kind skip the conversion.
         */
        private Object channelKey_;
        /**
         * -1 means not yet checked, 0 means known to be missing a required field, 1 means known to
         * be complete.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs, and never reset afterwards, which relies on the
         * field values not changing once the message exists.
         */
        private int memoizedSerializedSize;
        private RelocateServerIPInfo relocateIP_;
        /**
         * Raw bytes of fields this class does not recognize, in the order they were read, appended
         * after the known fields on write.
         */
        private final ByteString unknownFields;

        static {
            // The default instance gets its field defaults here, because its constructor skipped
            // initFields; afterwards its key reads as empty and relocateIP as the nested default.
            defaultInstance.initFields();
        }

        /**
         * Reached only from Builder.buildPartial, which then assigns the fields and presence bits;
         * the unknown bytes are taken from the builder.
         */
        private RegChannelRsp(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Reached only for the default instance; the flag is ignored, and the fields stay null
         * until the static block runs initFields.
         */
        private RegChannelRsp(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Reads fields until end of input or an end-group tag. Unrecognized fields are copied into
         * a private buffer that becomes unknownFields. On any failure the half-built message is
         * attached to the exception, so callers can still merge what was read.
         */
        private RegChannelRsp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            // Defaults must be in place before the loop, because fields absent from the input are
            // never assigned there.
            initFields();
            // Buffer collecting unknown fields; parseUnknownField copies each skipped field into
            // it through newInstance.
            ByteString.Output newOutput = ByteString.newOutput();
            CodedOutputStream newInstance = CodedOutputStream.newInstance(newOutput);
            boolean done = false;
            try {
                while (!done) {
                    // readTag returns 0 at the end of input, which ends the loop.
                    int readTag = codedInputStream.readTag();
                    // Case labels match by value, so a default listed before 10 and 18 still
                    // handles only the other tags.
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // parseUnknownField copies the field into the buffer and returns false
                            // only for an end-group tag, which ends this message.
                            if (!parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                        // Tag 10 is field 1 with wire type 2. The key is kept as raw bytes and
                        // decoded only when first read; if field 1 appears twice, the last value
                        // wins.
                        case 10:
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 1;
                            this.channelKey_ = readBytes;
                            break;
                        // Tag 18 is field 2. If an earlier field 2 was already read, the new one
                        // is merged into it field by field instead of replacing it: {type BEST, ip
                        // set} followed by {port 443} gives all three fields.
                        case 18:
                            RelocateServerIPInfo.Builder builder = (this.bitField0_ & 2) == 2 ? this.relocateIP_.toBuilder() : null;
                            this.relocateIP_ = codedInputStream.readMessage(RelocateServerIPInfo.PARSER, extensionRegistryLite);
                            if (builder != null) {
                                builder.mergeFrom(this.relocateIP_);
                                this.relocateIP_ = builder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so Builder.mergeFrom can keep the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O failures are rethrown as InvalidProtocolBufferException carrying the
                // same partial message, so callers handle a single exception type.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure. Flushing pushes buffered unknown-field bytes
                // into newOutput before they are captured, and the final field unknownFields is
                // assigned on every path.
                try {
                    newInstance.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = newOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Returns the shared empty message; no presence bit is set on it, so isInitialized returns
         * false for it.
         */
        public static RegChannelRsp getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Each call returns a fresh builder with no fields set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Returns a builder pre-filled with the set fields and unknown bytes of the given message;
         * the default instance gives an empty builder.
         */
        public static Builder newBuilder(RegChannelRsp regChannelRsp) {
            return newBuilder().mergeFrom(regChannelRsp);
        }

        /**
         * Reads a varint length prefix, then that many bytes as one message, so several messages
         * can follow each other on one stream; the library returns null when the stream is already
         * at its end.
         */
        public static RegChannelRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static RegChannelRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Parses one complete message; throws InvalidProtocolBufferException for malformed bytes
         * and for a result without the required key.
         */
        public static RegChannelRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RegChannelRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RegChannelRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static RegChannelRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        /**
         * Reads the stream to its end as one message; use parseDelimitedFrom when several messages
         * share a stream.
         */
        public static RegChannelRsp parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static RegChannelRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        /**
         * The whole array is read as one message, so any extra bytes at the end are parsed as
         * further fields rather than ignored.
         */
        public static RegChannelRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RegChannelRsp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        /**
         * Defaults that getters return for absent fields: an empty key and the nested default
         * instance, never null.
         */
        private void initFields() {
            this.channelKey_ = "";
            this.relocateIP_ = RelocateServerIPInfo.getDefaultInstance();
        }

        @Override
        public String getChannelKey() {
            Object ref = this.channelKey_;
            if (!(ref instanceof String)) {
                ByteString byteString = (ByteString) ref;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.channelKey_ = stringUtf8;
                }
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override
        public ByteString getChannelKeyBytes() {
            Object ref = this.channelKey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.channelKey_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public RegChannelRsp getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<RegChannelRsp> getParserForType() {
            return PARSER;
        }

        @Override
        public RelocateServerIPInfo getRelocateIP() {
            return this.relocateIP_;
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getChannelKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                // The nested size includes its own length prefix; computing it also caches the
                // nested message's size, which writeTo reuses.
                size += CodedOutputStream.computeMessageSize(2, this.relocateIP_);
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean hasChannelKey() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasRelocateIP() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                }
                if (!hasChannelKey()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasRelocateIP() && !getRelocateIP().isInitialized()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                }
            }
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            // Returns a new builder seeded from this message; changing that builder leaves this
            // message as it is.
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Called first so that nested sizes are cached before writeMessage writes the length
            // prefix for relocateIP.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getChannelKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeMessage(2, this.relocateIP_);
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable staging area: setters store values and raise presence bits, and build copies
         * them into a new message. build does not reset the builder, so one builder can produce
         * several messages.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RegChannelRsp, Builder> implements RegChannelRspOrBuilder {
            /**
             * Same bit layout as the message: 1 for the key, 2 for relocateIP.
             */
            private int bitField0_;
            private Object channelKey_ = "";
            private RelocateServerIPInfo relocateIP_ = RelocateServerIPInfo.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder mergeFrom(RegChannelRsp regChannelRsp) {
                if (regChannelRsp != RegChannelRsp.getDefaultInstance()) {
                    if (regChannelRsp.hasChannelKey()) {
                        this.bitField0_ |= 1;
                        // Copies the stored form, String or ByteString, as is, without converting
                        // it.
                        this.channelKey_ = regChannelRsp.channelKey_;
                    }
                    if (regChannelRsp.hasRelocateIP()) {
                        mergeRelocateIP(regChannelRsp.getRelocateIP());
                    }
                    setUnknownFields(getUnknownFields().concat(regChannelRsp.unknownFields));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RegChannelRsp parsedMessage = null;
                try {
                    parsedMessage = RegChannelRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegChannelRsp) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.channelKey_ = "";
                this.bitField0_ &= -2;
                this.relocateIP_ = RelocateServerIPInfo.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            /**
             * Drops bit 1 and restores the default value, the empty string set by initFields.
             */
            public Builder clearChannelKey() {
                this.bitField0_ &= -2;
                this.channelKey_ = RegChannelRsp.getDefaultInstance().getChannelKey();
                return this;
            }

            public Builder clearRelocateIP() {
                this.relocateIP_ = RelocateServerIPInfo.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RegChannelRsp getDefaultInstanceForType() {
                return RegChannelRsp.getDefaultInstance();
            }

            @Override
            public RelocateServerIPInfo getRelocateIP() {
                return this.relocateIP_;
            }

            @Override
            public boolean hasChannelKey() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasRelocateIP() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean isInitialized() {
                return hasChannelKey() && (!hasRelocateIP() || getRelocateIP().isInitialized());
            }

            @Override
            public String getChannelKey() {
                Object ref = this.channelKey_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.channelKey_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) ref;
            }

            @Override
            public ByteString getChannelKeyBytes() {
                Object ref = this.channelKey_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.channelKey_ = copyFromUtf8;
                return copyFromUtf8;
            }

            /**
             * Null is rejected up front. The empty string is accepted and marks the key present,
             * which is enough to pass the required-field check.
             */
            public Builder setChannelKey(String str) {
                if (str == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.channelKey_ = str;
                return this;
            }

            /**
             * Stores the bytes without checking UTF-8; getChannelKey decodes them later.
             */
            public Builder setChannelKeyBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.channelKey_ = byteString;
                return this;
            }

            /**
             * Replaces any earlier value completely, unlike mergeRelocateIP; null is rejected.
             */
            public Builder setRelocateIP(RelocateServerIPInfo relocateServerIPInfo) {
                if (relocateServerIPInfo == null) {
                    throw new NullPointerException();
                }
                this.relocateIP_ = relocateServerIPInfo;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Builds the nested builder at once, so this throws if that builder lacks any of its
             * three required fields, and later changes to that builder do not show here.
             */
            public Builder setRelocateIP(RelocateServerIPInfo.Builder builder) {
                this.relocateIP_ = builder.build();
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Merges into the existing value only when one was set and it is not the shared
             * default; otherwise the argument is stored as is. Existing {type BEST, ip set} merged
             * with {port 443} yields all three fields, and buildPartial keeps the merge even when
             * it is still incomplete.
             */
            public Builder mergeRelocateIP(RelocateServerIPInfo relocateServerIPInfo) {
                if ((this.bitField0_ & 2) == 2 && this.relocateIP_ != RelocateServerIPInfo.getDefaultInstance()) {
                    this.relocateIP_ = RelocateServerIPInfo.newBuilder(this.relocateIP_).mergeFrom(relocateServerIPInfo).buildPartial();
                } else {
                    this.relocateIP_ = relocateServerIPInfo;
                }
                this.bitField0_ |= 2;
                return this;
            }

            @Override
            public RegChannelRsp build() {
                RegChannelRsp buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public RegChannelRsp buildPartial() {
                RegChannelRsp regChannelRsp = new RegChannelRsp(this);
                int fromBitField = this.bitField0_;
                // Starts the result mask from bit 1; the branches below add each further bit that
                // is raised.
                int toBitField = (fromBitField & 1) != 1 ? 0 : 1;
                regChannelRsp.channelKey_ = this.channelKey_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                regChannelRsp.relocateIP_ = this.relocateIP_;
                regChannelRsp.bitField0_ = toBitField;
                return regChannelRsp;
            }
        }
    }

    /**
     * Read-side methods shared by the message and its builder, so code can inspect either one
     * without building.
     */
    public interface RegChannelRspOrBuilder extends MessageLiteOrBuilder {
        String getChannelKey();

        ByteString getChannelKeyBytes();

        RelocateServerIPInfo getRelocateIP();

        boolean hasChannelKey();

        boolean hasRelocateIP();
    }

    /**
     * Request message with three optional text fields: key (field 1), extra info (field 2) and
     * device token (field 3). None is required, so every instance passes isInitialized.
     */
    public static final class RegChannelReq extends GeneratedMessageLite implements RegChannelReqOrBuilder {
        /**
         * Each is a length-delimited field, so its tag is number times 8 plus 2: 10 for the key,
         * 18 for extra info, 26 for the device token. The device token is field 3 even though its
         * constant comes before extra info.
         */
        public static final int CHANNELKEY_FIELD_NUMBER = 1;
        public static final int DEVICETOKEN_FIELD_NUMBER = 3;
        public static final int EXTRAINFO_FIELD_NUMBER = 2;
        private static final RegChannelReq defaultInstance = new RegChannelReq(true);
        private static final long serialVersionUID = 0;
        /**
         * Parses through the stream constructor; because nothing is required, the library's later
         * required-field check cannot reject the result.
         */
        public static Parser<RegChannelReq> PARSER = new AbstractParser<RegChannelReq>() {
            @Override
            public RegChannelReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RegChannelReq(input, extensionRegistryLite);
            }
        };
        /**
         * Bit 1 is the key, bit 2 extra info and bit 4 the device token, matching field numbers 1,
         * 2 and 3.
         */
        private int bitField0_;
        /**
         * Each text field is stored as a String or a ByteString, and its getters convert it and
         * store the converted form back.
         */
        private Object channelKey_;
        private Object deviceToken_;
        private Object extraInfo_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Same loop as the response's, with three length-delimited fields and no nested message; a
         * repeated tag overwrites the earlier value.
         */
        private RegChannelReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            initFields();
            ByteString.Output newOutput = ByteString.newOutput();
            CodedOutputStream newInstance = CodedOutputStream.newInstance(newOutput);
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 10:
                            ByteString readBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 1;
                            this.channelKey_ = readBytes;
                            break;
                        case 18:
                            // Tag 18: extra info is kept as raw bytes until getExtraInfo decodes
                            // it.
                            ByteString extraInfoBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 2;
                            this.extraInfo_ = extraInfoBytes;
                            break;
                        case 26:
                            // Tag 26: field 3 with wire type 2.
                            ByteString deviceTokenBytes = codedInputStream.readBytes();
                            this.bitField0_ |= 4;
                            this.deviceToken_ = deviceTokenBytes;
                            break;
                        default:
                            // Unknown tags are copied into the buffer; false comes back only for
                            // an end-group tag, which ends this message.
                            if (!parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on every path, so the final field unknownFields is always assigned and
                // includes bytes skipped before any failure.
                try {
                    newInstance.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = newOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Reached only from Builder.buildPartial, which assigns the fields and bits afterwards.
         */
        private RegChannelReq(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Reached only for the default instance; the fields stay null until the static block runs
         * initFields.
         */
        private RegChannelReq(boolean noInit) {
            this.memoizedIsInitialized = (byte) -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * The default has all three fields unset and still passes isInitialized, since nothing is
         * required.
         */
        public static RegChannelReq getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(RegChannelReq regChannelReq) {
            return newBuilder().mergeFrom(regChannelReq);
        }

        public static RegChannelReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static RegChannelReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Throws only for malformed input, since no field is required.
         */
        public static RegChannelReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RegChannelReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RegChannelReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static RegChannelReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static RegChannelReq parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static RegChannelReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static RegChannelReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RegChannelReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        /**
         * All three fields default to the empty string, so getters never return null.
         */
        private void initFields() {
            this.channelKey_ = "";
            this.extraInfo_ = "";
            this.deviceToken_ = "";
        }

        @Override
        public String getChannelKey() {
            Object ref = this.channelKey_;
            if (!(ref instanceof String)) {
                ByteString byteString = (ByteString) ref;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.channelKey_ = stringUtf8;
                }
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override
        public ByteString getChannelKeyBytes() {
            Object ref = this.channelKey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.channelKey_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public RegChannelReq getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public String getDeviceToken() {
            Object ref = this.deviceToken_;
            if (!(ref instanceof String)) {
                ByteString byteString = (ByteString) ref;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.deviceToken_ = stringUtf8;
                }
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override
        public ByteString getDeviceTokenBytes() {
            Object ref = this.deviceToken_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.deviceToken_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public String getExtraInfo() {
            Object ref = this.extraInfo_;
            if (!(ref instanceof String)) {
                ByteString byteString = (ByteString) ref;
                String stringUtf8 = byteString.toStringUtf8();
                if (byteString.isValidUtf8()) {
                    this.extraInfo_ = stringUtf8;
                }
                return stringUtf8;
            }
            return (String) ref;
        }

        @Override
        public ByteString getExtraInfoBytes() {
            Object ref = this.extraInfo_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.extraInfo_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public Parser<RegChannelReq> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, getChannelKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, getExtraInfoBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, getDeviceTokenBytes());
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean hasChannelKey() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasDeviceToken() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public boolean hasExtraInfo() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                }
                this.memoizedIsInitialized = (byte) 1;
                return true;
            }
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Caches the size before writing, as the other message types do.
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getChannelKeyBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeBytes(2, getExtraInfoBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeBytes(3, getDeviceTokenBytes());
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart; any combination of fields, including none, builds without error.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RegChannelReq, Builder> implements RegChannelReqOrBuilder {
            private int bitField0_;
            private Object channelKey_ = "";
            private Object extraInfo_ = "";
            private Object deviceToken_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder mergeFrom(RegChannelReq regChannelReq) {
                if (regChannelReq != RegChannelReq.getDefaultInstance()) {
                    if (regChannelReq.hasChannelKey()) {
                        this.bitField0_ |= 1;
                        this.channelKey_ = regChannelReq.channelKey_;
                    }
                    if (regChannelReq.hasExtraInfo()) {
                        this.bitField0_ |= 2;
                        this.extraInfo_ = regChannelReq.extraInfo_;
                    }
                    if (regChannelReq.hasDeviceToken()) {
                        this.bitField0_ |= 4;
                        this.deviceToken_ = regChannelReq.deviceToken_;
                    }
                    setUnknownFields(getUnknownFields().concat(regChannelReq.unknownFields));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RegChannelReq parsedMessage = null;
                try {
                    parsedMessage = RegChannelReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegChannelReq) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.channelKey_ = "";
                this.bitField0_ &= -2;
                this.extraInfo_ = "";
                this.bitField0_ &= -3;
                this.deviceToken_ = "";
                this.bitField0_ &= -5;
                return this;
            }

            public Builder clearChannelKey() {
                this.bitField0_ &= -2;
                this.channelKey_ = RegChannelReq.getDefaultInstance().getChannelKey();
                return this;
            }

            /**
             * Clears bit 4 and restores the empty default.
             */
            public Builder clearDeviceToken() {
                this.bitField0_ &= -5;
                this.deviceToken_ = RegChannelReq.getDefaultInstance().getDeviceToken();
                return this;
            }

            /**
             * Clears bit 2 and restores the empty default.
             */
            public Builder clearExtraInfo() {
                this.bitField0_ &= -3;
                this.extraInfo_ = RegChannelReq.getDefaultInstance().getExtraInfo();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RegChannelReq getDefaultInstanceForType() {
                return RegChannelReq.getDefaultInstance();
            }

            @Override
            public boolean hasChannelKey() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasDeviceToken() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public boolean hasExtraInfo() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public String getChannelKey() {
                Object ref = this.channelKey_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.channelKey_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) ref;
            }

            @Override
            public ByteString getChannelKeyBytes() {
                Object ref = this.channelKey_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.channelKey_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public String getDeviceToken() {
                Object ref = this.deviceToken_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.deviceToken_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) ref;
            }

            @Override
            public ByteString getDeviceTokenBytes() {
                Object ref = this.deviceToken_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.deviceToken_ = copyFromUtf8;
                return copyFromUtf8;
            }

            @Override
            public String getExtraInfo() {
                Object ref = this.extraInfo_;
                if (!(ref instanceof String)) {
                    ByteString byteString = (ByteString) ref;
                    String stringUtf8 = byteString.toStringUtf8();
                    if (byteString.isValidUtf8()) {
                        this.extraInfo_ = stringUtf8;
                    }
                    return stringUtf8;
                }
                return (String) ref;
            }

            @Override
            public ByteString getExtraInfoBytes() {
                Object ref = this.extraInfo_;
                if (!(ref instanceof String)) {
                    return (ByteString) ref;
                }
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
                this.extraInfo_ = copyFromUtf8;
                return copyFromUtf8;
            }

            public Builder setChannelKey(String str) {
                if (str == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.channelKey_ = str;
                return this;
            }

            public Builder setChannelKeyBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.channelKey_ = byteString;
                return this;
            }

            /**
             * Rejects null; any String, empty included, marks field 3 present.
             */
            public Builder setDeviceToken(String str) {
                if (str == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.deviceToken_ = str;
                return this;
            }

            /**
             * Stores raw bytes without checking UTF-8 and marks field 3 present.
             */
            public Builder setDeviceTokenBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.deviceToken_ = byteString;
                return this;
            }

            /**
             * Rejects null; any String marks field 2 present.
             */
            public Builder setExtraInfo(String str) {
                if (str == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.extraInfo_ = str;
                return this;
            }

            public Builder setExtraInfoBytes(ByteString byteString) {
                if (byteString == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.extraInfo_ = byteString;
                return this;
            }

            @Override
            public RegChannelReq build() {
                RegChannelReq buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public RegChannelReq buildPartial() {
                RegChannelReq regChannelReq = new RegChannelReq(this);
                int fromBitField = this.bitField0_;
                int toBitField = (fromBitField & 1) != 1 ? 0 : 1;
                regChannelReq.channelKey_ = this.channelKey_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                regChannelReq.extraInfo_ = this.extraInfo_;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                regChannelReq.deviceToken_ = this.deviceToken_;
                regChannelReq.bitField0_ = toBitField;
                return regChannelReq;
            }
        }
    }

    /**
     * Read-side methods shared by the request and its builder.
     */
    public interface RegChannelReqOrBuilder extends MessageLiteOrBuilder {
        String getChannelKey();

        ByteString getChannelKeyBytes();

        String getDeviceToken();

        ByteString getDeviceTokenBytes();

        String getExtraInfo();

        ByteString getExtraInfoBytes();

        boolean hasChannelKey();

        boolean hasDeviceToken();

        boolean hasExtraInfo();
    }

    /**
     * Nested record holding a relocation type plus a server address and port, both unsigned 32-bit
     * varints. All three fields are required; a record missing any of them fails isInitialized,
     * and so does a response that carries it.
     */
    public static final class RelocateServerIPInfo extends GeneratedMessageLite implements RelocateServerIPInfoOrBuilder {
        /**
         * Varint fields, so the tags are number times 8 plus 0: 8, 16 and 24.
         */
        public static final int RELOCATETYPE_FIELD_NUMBER = 1;
        public static final int SERVERIP_FIELD_NUMBER = 2;
        public static final int SERVERPORT_FIELD_NUMBER = 3;
        private static final RelocateServerIPInfo defaultInstance = new RelocateServerIPInfo(true);
        private static final long serialVersionUID = 0;
        /**
         * Also used by RegChannelRsp's stream constructor to read field 2 as a length-limited
         * nested message.
         */
        public static Parser<RelocateServerIPInfo> PARSER = new AbstractParser<RelocateServerIPInfo>() {
            @Override
            public RelocateServerIPInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new RelocateServerIPInfo(input, extensionRegistryLite);
            }
        };
        /**
         * Bit 1 is the relocation type, bit 2 the address, bit 4 the port.
         */
        private int bitField0_;
        private ERelocateType relocateType_;
        /**
         * Read as uint32 but held in a Java int, so wire values of 2^31 and above appear negative:
         * 3000000000 reads back as -1294967296 and is written back as the same unsigned value.
         */
        private int serverIp_;
        private int serverPort_;
        /**
         * Initialized here rather than in each constructor, so every instance starts with neither
         * result cached.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        private RelocateServerIPInfo(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private RelocateServerIPInfo(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Reads the three varint fields. An enum number with no matching constant leaves field 1
         * unset, so the record then fails isInitialized.
         */
        private RelocateServerIPInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output newOutput = ByteString.newOutput();
            CodedOutputStream newInstance = CodedOutputStream.newInstance(newOutput);
            boolean done = false;
            try {
                while (!done) {
                    int readTag = codedInputStream.readTag();
                    switch (readTag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // Number 7, for example, makes valueOf return null; tag 8 and 7 then
                            // go into the buffer as two varints, and hasRelocateType stays false.
                            int readEnum = codedInputStream.readEnum();
                            ERelocateType valueOf = ERelocateType.valueOf(readEnum);
                            if (valueOf == null) {
                                // Unknown enum values are kept as unknown fields.
                                newInstance.writeRawVarint32(readTag);
                                newInstance.writeRawVarint32(readEnum);
                                break;
                            } else {
                                this.bitField0_ |= 1;
                                this.relocateType_ = valueOf;
                                break;
                            }
                        // Tag 16: field 2, read as an unsigned varint into the int field.
                        case 16:
                            this.bitField0_ |= 2;
                            this.serverIp_ = codedInputStream.readUInt32();
                            break;
                        // Tag 24: field 3, read the same way with no range check.
                        case 24:
                            this.bitField0_ |= 4;
                            this.serverPort_ = codedInputStream.readUInt32();
                            break;
                        default:
                            // Unknown tags are copied into the buffer; false comes back only for
                            // an end-group tag.
                            if (!parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
                                done = true;
                                break;
                            } else {
                                break;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Flushing first makes sure the raw enum bytes written above are in newOutput when
                // it is captured.
                try {
                    newInstance.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = newOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * All fields unset, with RELOCATE_NULL and zeros, so it fails isInitialized; RegChannelRsp
         * returns it for an absent relocateIP.
         */
        public static RelocateServerIPInfo getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(RelocateServerIPInfo relocateServerIPInfo) {
            return newBuilder().mergeFrom(relocateServerIPInfo);
        }

        public static RelocateServerIPInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static RelocateServerIPInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static RelocateServerIPInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static RelocateServerIPInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static RelocateServerIPInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static RelocateServerIPInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static RelocateServerIPInfo parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static RelocateServerIPInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        /**
         * Throws InvalidProtocolBufferException for malformed bytes and when any of the three
         * fields is missing.
         */
        public static RelocateServerIPInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static RelocateServerIPInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        /**
         * Defaults that getters return when a field is absent: RELOCATE_NULL and zero for address
         * and port.
         */
        private void initFields() {
            this.relocateType_ = ERelocateType.RELOCATE_NULL;
            this.serverIp_ = 0;
            this.serverPort_ = 0;
        }

        @Override
        public RelocateServerIPInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<RelocateServerIPInfo> getParserForType() {
            return PARSER;
        }

        @Override
        public ERelocateType getRelocateType() {
            return this.relocateType_;
        }

        @Override
        public int getSerializedSize() {
            int cachedSize = this.memoizedSerializedSize;
            if (cachedSize != -1) {
                return cachedSize;
            }
            int size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeEnumSize(1, this.relocateType_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeUInt32Size(2, this.serverIp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeUInt32Size(3, this.serverPort_);
            }
            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public int getServerIp() {
            return this.serverIp_;
        }

        @Override
        public int getServerPort() {
            return this.serverPort_;
        }

        @Override
        public boolean hasRelocateType() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public boolean hasServerIp() {
            return (this.bitField0_ & 2) == 2;
        }

        @Override
        public boolean hasServerPort() {
            return (this.bitField0_ & 4) == 4;
        }

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized != 1) {
                if (isInitialized == 0) {
                    return false;
                }
                if (!hasRelocateType()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (!hasServerIp()) {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                } else if (hasServerPort()) {
                    this.memoizedIsInitialized = (byte) 1;
                    return true;
                } else {
                    this.memoizedIsInitialized = (byte) 0;
                    return false;
                }
            }
            return true;
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeEnum(1, this.relocateType_.getNumber());
            }
            if ((this.bitField0_ & 2) == 2) {
                codedOutputStream.writeUInt32(2, this.serverIp_);
            }
            if ((this.bitField0_ & 4) == 4) {
                codedOutputStream.writeUInt32(3, this.serverPort_);
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Mutable counterpart; build succeeds only after all three setters have been called,
         * directly or through a merge.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<RelocateServerIPInfo, Builder> implements RelocateServerIPInfoOrBuilder {
            private int bitField0_;
            private int serverIp_;
            private int serverPort_;
            /**
             * Defaults match initFields: RELOCATE_NULL, with the int fields defaulting to zero.
             */
            private ERelocateType relocateType_ = ERelocateType.RELOCATE_NULL;

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public Builder mergeFrom(RelocateServerIPInfo relocateServerIPInfo) {
                if (relocateServerIPInfo != RelocateServerIPInfo.getDefaultInstance()) {
                    if (relocateServerIPInfo.hasRelocateType()) {
                        setRelocateType(relocateServerIPInfo.getRelocateType());
                    }
                    if (relocateServerIPInfo.hasServerIp()) {
                        setServerIp(relocateServerIPInfo.getServerIp());
                    }
                    if (relocateServerIPInfo.hasServerPort()) {
                        setServerPort(relocateServerIPInfo.getServerPort());
                    }
                    setUnknownFields(getUnknownFields().concat(relocateServerIPInfo.unknownFields));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                RelocateServerIPInfo parsedMessage = null;
                try {
                    parsedMessage = RelocateServerIPInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RelocateServerIPInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.relocateType_ = ERelocateType.RELOCATE_NULL;
                this.bitField0_ &= -2;
                this.serverIp_ = 0;
                this.bitField0_ &= -3;
                this.serverPort_ = 0;
                this.bitField0_ &= -5;
                return this;
            }

            /**
             * Clears bit 1 and restores RELOCATE_NULL.
             */
            public Builder clearRelocateType() {
                this.bitField0_ &= -2;
                this.relocateType_ = ERelocateType.RELOCATE_NULL;
                return this;
            }

            public Builder clearServerIp() {
                this.bitField0_ &= -3;
                this.serverIp_ = 0;
                return this;
            }

            public Builder clearServerPort() {
                this.bitField0_ &= -5;
                this.serverPort_ = 0;
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public RelocateServerIPInfo getDefaultInstanceForType() {
                return RelocateServerIPInfo.getDefaultInstance();
            }

            @Override
            public ERelocateType getRelocateType() {
                return this.relocateType_;
            }

            @Override
            public int getServerIp() {
                return this.serverIp_;
            }

            @Override
            public int getServerPort() {
                return this.serverPort_;
            }

            @Override
            public boolean hasRelocateType() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public boolean hasServerIp() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public boolean hasServerPort() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public final boolean isInitialized() {
                return hasRelocateType() && hasServerIp() && hasServerPort();
            }

            /**
             * Null is rejected; RELOCATE_NULL is accepted and counts as present, which satisfies
             * the required check.
             */
            public Builder setRelocateType(ERelocateType eRelocateType) {
                if (eRelocateType == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.relocateType_ = eRelocateType;
                return this;
            }

            /**
             * No range check: any int is stored and written as its unsigned 32-bit value, so -1
             * goes out as 4294967295.
             */
            public Builder setServerIp(int serverIp) {
                this.bitField0_ |= 2;
                this.serverIp_ = serverIp;
                return this;
            }

            /**
             * Any int is accepted and written as an unsigned varint, just as for the address.
             */
            public Builder setServerPort(int serverPort) {
                this.bitField0_ |= 4;
                this.serverPort_ = serverPort;
                return this;
            }

            @Override
            public RelocateServerIPInfo build() {
                RelocateServerIPInfo buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            @Override
            public RelocateServerIPInfo buildPartial() {
                RelocateServerIPInfo relocateServerIPInfo = new RelocateServerIPInfo(this);
                int fromBitField = this.bitField0_;
                int toBitField = (fromBitField & 1) != 1 ? 0 : 1;
                relocateServerIPInfo.relocateType_ = this.relocateType_;
                if ((fromBitField & 2) == 2) {
                    toBitField |= 2;
                }
                relocateServerIPInfo.serverIp_ = this.serverIp_;
                if ((fromBitField & 4) == 4) {
                    toBitField |= 4;
                }
                relocateServerIPInfo.serverPort_ = this.serverPort_;
                relocateServerIPInfo.bitField0_ = toBitField;
                return relocateServerIPInfo;
            }
        }
    }

    /**
     * Read-side methods shared by the record and its builder.
     */
    public interface RelocateServerIPInfoOrBuilder extends MessageLiteOrBuilder {
        ERelocateType getRelocateType();

        int getServerIp();

        int getServerPort();

        boolean hasRelocateType();

        boolean hasServerIp();

        boolean hasServerPort();
    }

    /**
     * Relocation kinds with wire numbers 0, 1 and 2; getNumber gives the number written in field
     * 1, and valueOf maps numbers back.
     */
    public enum ERelocateType implements Internal.EnumLite {
        RELOCATE_NULL(0, 0),
        RELOCATE_DEBUG(1, 1),
        RELOCATE_BEST(2, 2);

        public static final int RELOCATE_BEST_VALUE = 2;
        public static final int RELOCATE_DEBUG_VALUE = 1;
        public static final int RELOCATE_NULL_VALUE = 0;
        /**
         * Number-to-constant lookup handed to the library; like valueOf, it returns null for
         * numbers outside 0 to 2.
         */
        private static Internal.EnumLiteMap<ERelocateType> internalValueMap = new Internal.EnumLiteMap<ERelocateType>() {
            @Override
            public ERelocateType findValueByNumber(int number) {
                return ERelocateType.valueOf(number);
            }
        };
        private final int value;

        /**
         * Only the second argument is kept; it becomes the wire number returned by getNumber.
         */
        ERelocateType(int index, int value) {
            this.value = value;
        }

        public static Internal.EnumLiteMap<ERelocateType> internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Returns null instead of throwing for unknown numbers, which lets the parser keep such
         * values as raw bytes; 3, for example, returns null.
         */
        public static ERelocateType valueOf(int value) {
            switch (value) {
                case 0:
                    return RELOCATE_NULL;
                case 1:
                    return RELOCATE_DEBUG;
                case 2:
                    return RELOCATE_BEST;
                default:
                    return null;
            }
        }

        @Override
        public final int getNumber() {
            return this.value;
        }
    }
}
