/*
 * Defines two immutable protocol buffer lite messages: a request with one required string field,
 * number 1, and a response with no declared fields. Each message is parsed through its static
 * PARSER, whose parsePartialFrom calls a private stream constructor, or built through its nested
 * Builder, whose buildPartial calls a private builder constructor. Tags the parser does not
 * recognise are copied raw into unknownFields and written back out after the known fields, so they
 * survive a round trip. Serialized size and the initialization check are cached per instance,
 * starting from -1. Builders merge from other instances or from streams, and build() rejects a
 * request whose channel key was never set.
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

public final class ProAppLogin {
    /**
     * Private so the class only serves as a holder for the nested message types.
     */
    private ProAppLogin() {
    }

    /**
     * Neither message declares extensions, so nothing is added to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Read-only view shared by AppLoginReq and its Builder, so callers can read the channel key
     * from a finished message or from one still being built.
     */
    public interface AppLoginReqOrBuilder extends MessageLiteOrBuilder {
        String getChannelKey();

        ByteString getChannelKeyBytes();

        boolean hasChannelKey();
    }

    /**
     * Empty because the response declares no fields.
     */
    public interface AppLoginRespOrBuilder extends MessageLiteOrBuilder {
    }

    public static final class AppLoginResp extends GeneratedMessageLite implements AppLoginRespOrBuilder {
        /**
         * Shared empty response created with the no-parse constructor; Builder.mergeFrom compares
         * against it by reference and skips it.
         */
        private static final AppLoginResp defaultInstance = new AppLoginResp(true);
        /**
         * Every static parseFrom and parseDelimitedFrom overload goes through this parser; the
         * library's non-partial variants call parsePartialFrom and then reject results whose
         * isInitialized is false.
         */
        public static Parser<AppLoginResp> PARSER = new AbstractParser<AppLoginResp>() {
            @Override
            public AppLoginResp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AppLoginResp(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Raw bytes of every tag this message did not recognise, kept so that writeTo can
         * reproduce them.
         */
        private final ByteString unknownFields;
        /**
         * Tri-state cache: -1 means not yet checked, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized = -1;
        /**
         * Cached size is valid for the object's life because no field changes after construction;
         * -1 means not yet computed.
         */
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Reads tags until the end of input or an end-group tag; because the response knows no
         * field numbers, every tag ends up in unknownFields.
         */
        private AppLoginResp(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            // Collects the raw bytes of unrecognised tags; they become unknownFields once parsing
            // stops.
            ByteString.Output output = ByteString.newOutput();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = input.readTag();
                        switch (readTag) {
                            // readTag returns 0 at the end of input, which ends the message.
                            case 0:
                                done = true;
                                break;
                            default:
                                // parseUnknownField copies the tag and its payload into
                                // unknownFieldsOutput and returns false for an end-group tag,
                                // which stops this message.
                                if (!parseUnknownField(input, unknownFieldsOutput, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-built message lets Builder.mergeFrom keep whatever
                        // was read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O failures are wrapped so callers only ever see
                        // InvalidProtocolBufferException carrying the partial message.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // keep what was read so far, even on failure
                    try {
                        // CodedOutputStream buffers internally, so it must be flushed before the
                        // bytes are captured or the last ones would be lost; a flush error is
                        // ignored here because the original failure is rethrown.
                        unknownFieldsOutput.flush();
                    } catch (IOException e) {
                    } finally {
                        // Assigned in finally because the final field must be set on every path,
                        // even when the flush throws.
                        this.unknownFields = output.toByteString();
                    }
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            // Normal end of input gets the same flush and capture as the failure path.
            try {
                unknownFieldsOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = output.toByteString();
            }
            makeExtensionsImmutable();
        }

        /**
         * Used by buildPartial; the new message takes the unknown fields the builder has gathered.
         */
        private AppLoginResp(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for defaultInstance; it skips parsing and starts with no unknown bytes.
         */
        private AppLoginResp(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AppLoginResp getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * Starts from an empty builder and merges in the given message's unknown fields.
         */
        public static Builder newBuilder(AppLoginResp appLoginResp) {
            return newBuilder().mergeFrom(appLoginResp);
        }

        /**
         * Reads a varint length prefix, then exactly that many bytes; the library returns null
         * when the stream is already at its end.
         */
        public static AppLoginResp parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static AppLoginResp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static AppLoginResp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AppLoginResp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AppLoginResp parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static AppLoginResp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static AppLoginResp parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static AppLoginResp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static AppLoginResp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AppLoginResp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        @Override
        public AppLoginResp getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AppLoginResp> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            // Returns the cached value from the second call onward.
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // With no declared fields, the size is just the raw unknown bytes; for example, 5
            // unrecognised bytes give 5.
            int size = this.unknownFields.size() + 0;
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public final boolean isInitialized() {
            // The response has no required fields, so the first call caches 1 and returns true.
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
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

        /**
         * Delegates to the library, which serializes the message as its encoded bytes.
         */
        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        @Override
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            // Fills the size cache before writing; the returned value is not used here.
            getSerializedSize();
            // Unknown bytes, tags included, are written back exactly as they were read.
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Holds no fields of its own; unknown fields live in the library base builder.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<AppLoginResp, Builder> implements AppLoginRespOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public AppLoginResp build() {
                // For the response this check always passes, because isInitialized is constant
                // true.
                AppLoginResp result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AppLoginResp buildPartial() {
                return new AppLoginResp(this);
            }

            @Override
            public Builder clear() {
                super.clear();
                return this;
            }

            @Override
            public Builder clone() {
                // Snapshots the builder through buildPartial and merges the snapshot into a fresh
                // builder, so the clone and the original do not share a builder.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public AppLoginResp getDefaultInstanceForType() {
                return AppLoginResp.getDefaultInstance();
            }

            @Override
            public final boolean isInitialized() {
                return true;
            }

            @Override
            public Builder mergeFrom(AppLoginResp appLoginResp) {
                // Reference check: the shared default has nothing to merge, so it is skipped.
                if (appLoginResp != AppLoginResp.getDefaultInstance()) {
                    // Merging appends bytes, so merging the same message twice duplicates its
                    // unknown fields.
                    setUnknownFields(getUnknownFields().concat(appLoginResp.unknownFields));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // Stays null unless parsing fails with a partial message attached.
                AppLoginResp appLoginResp = null;
                AppLoginResp parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = AppLoginResp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        appLoginResp = (AppLoginResp) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    // merge the partially parsed message before rethrowing
                    if (appLoginResp != null) {
                        mergeFrom(appLoginResp);
                    }
                    throw t;
                }
                // Merges the fully parsed message into this builder's existing state instead of
                // replacing it.
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }
        }
    }

    /**
     * Request whose isInitialized requires field 1, the channel key, to be present.
     */
    public static final class AppLoginReq extends GeneratedMessageLite implements AppLoginReqOrBuilder {
        public static final int CHANNELKEY_FIELD_NUMBER = 1;
        private static final AppLoginReq defaultInstance = new AppLoginReq(true);
        public static Parser<AppLoginReq> PARSER = new AbstractParser<AppLoginReq>() {
            @Override
            public AppLoginReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new AppLoginReq(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Bit 0 records whether the channel key was set; presence needs its own flag because an
         * unset key still holds the default from initFields.
         */
        private int bitField0_;
        /**
         * Holds either a String or a ByteString: parsing stores raw bytes, and each accessor
         * converts on demand and caches the converted form.
         */
        private Object channelKey_;
        private final ByteString unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;

        static {
            defaultInstance.initFields();
        }

        /**
         * Same read loop as the response, with one extra case for field 1.
         */
        private AppLoginReq(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output output = ByteString.newOutput();
            CodedOutputStream unknownFieldsOutput = CodedOutputStream.newInstance(output);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int readTag = input.readTag();
                        switch (readTag) {
                            case 0:
                                done = true;
                                break;
                            // Tag 10 is (1 << 3) | 2, field 1 as a length-delimited value. Bytes
                            // are stored without UTF-8 checking; if field 1 appears twice, the
                            // later value replaces the earlier one.
                            case 10:
                                ByteString readBytes = input.readBytes();
                                this.bitField0_ |= 1;
                                this.channelKey_ = readBytes;
                                break;
                            default:
                                if (!parseUnknownField(input, unknownFieldsOutput, extensionRegistryLite, readTag)) {
                                    done = true;
                                }
                                break;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // keep what was read so far, even on failure
                    try {
                        unknownFieldsOutput.flush();
                    } catch (IOException e) {
                    } finally {
                        this.unknownFields = output.toByteString();
                    }
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            try {
                unknownFieldsOutput.flush();
            } catch (IOException e) {
            } finally {
                this.unknownFields = output.toByteString();
            }
            makeExtensionsImmutable();
        }

        private AppLoginReq(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private AppLoginReq(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static AppLoginReq getDefaultInstance() {
            return defaultInstance;
        }

        private void initFields() {
            // Default used when the key is absent; hasChannelKey still reports false.
            this.channelKey_ = "";
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public static Builder newBuilder(AppLoginReq appLoginReq) {
            return newBuilder().mergeFrom(appLoginReq);
        }

        public static AppLoginReq parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static AppLoginReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static AppLoginReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static AppLoginReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static AppLoginReq parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static AppLoginReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static AppLoginReq parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static AppLoginReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static AppLoginReq parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes);
        }

        public static AppLoginReq parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bytes, extensionRegistryLite);
        }

        @Override
        public String getChannelKey() {
            // A cached String is returned directly; otherwise the bytes are decoded as UTF-8.
            Object ref = this.channelKey_;
            if (ref instanceof String) {
                return (String) ref;
            }
            ByteString byteString = (ByteString) ref;
            String stringUtf8 = byteString.toStringUtf8();
            // Caches the decoded string only for valid UTF-8. Invalid bytes are decoded again on
            // every call, and the original bytes stay available for serialization.
            if (byteString.isValidUtf8()) {
                this.channelKey_ = stringUtf8;
            }
            return stringUtf8;
        }

        @Override
        public ByteString getChannelKeyBytes() {
            Object ref = this.channelKey_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            // Encodes the string once and caches the bytes, so later size and write calls do not
            // encode it again.
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) ref);
            this.channelKey_ = copyFromUtf8;
            return copyFromUtf8;
        }

        @Override
        public AppLoginReq getDefaultInstanceForType() {
            return defaultInstance;
        }

        @Override
        public Parser<AppLoginReq> getParserForType() {
            return PARSER;
        }

        @Override
        public int getSerializedSize() {
            int memoized = this.memoizedSerializedSize;
            if (memoized != -1) {
                return memoized;
            }
            // For a key "abc" this gives 1 tag byte + 1 length byte + 3 data bytes = 5, added to
            // the unknown bytes; an absent key adds 0.
            int fieldsSize = (this.bitField0_ & 1) == 1 ? 0 + CodedOutputStream.computeBytesSize(1, getChannelKeyBytes()) : 0;
            int size = this.unknownFields.size() + fieldsSize;
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public boolean hasChannelKey() {
            return (this.bitField0_ & 1) == 1;
        }

        @Override
        public final boolean isInitialized() {
            byte memoized = this.memoizedIsInitialized;
            if (memoized == 1) {
                return true;
            }
            if (memoized == 0) {
                return false;
            }
            // A missing key caches 0, so later calls return false without rechecking.
            if (!hasChannelKey()) {
                this.memoizedIsInitialized = (byte) 0;
                return false;
            }
            this.memoizedIsInitialized = (byte) 1;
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
            // The known field is written before the unknown bytes, so their relative order can
            // differ from the input's.
            if ((this.bitField0_ & 1) == 1) {
                codedOutputStream.writeBytes(1, getChannelKeyBytes());
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<AppLoginReq, Builder> implements AppLoginReqOrBuilder {
            /**
             * The builder's own presence bit; buildPartial copies it into the message.
             */
            private int bitField0_;
            /**
             * Like the message's field, this holds a String or a ByteString and is converted
             * lazily.
             */
            private Object channelKey_ = "";

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            private void maybeForceBuilderInitialization() {
            }

            @Override
            public AppLoginReq build() {
                // Throws an UninitializedMessageException when the key was never set; buildPartial
                // skips that check.
                AppLoginReq result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            @Override
            public AppLoginReq buildPartial() {
                AppLoginReq appLoginReq = new AppLoginReq(this);
                int fromBitField0 = this.bitField0_;
                int toBitField0 = 0;
                // Copies only the presence bit; the value below is copied whether or not the key
                // is set.
                if ((fromBitField0 & 1) == 1) {
                    toBitField0 = 1;
                }
                // The reference is shared between builder and message; both String and ByteString
                // are immutable.
                appLoginReq.channelKey_ = this.channelKey_;
                appLoginReq.bitField0_ = toBitField0;
                return appLoginReq;
            }

            @Override
            public Builder clear() {
                super.clear();
                this.channelKey_ = "";
                // -2 is ~1 and clears only bit 0.
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clearChannelKey() {
                this.bitField0_ &= -2;
                // Resets the value to the default instance's key, which was set by initFields.
                this.channelKey_ = AppLoginReq.getDefaultInstance().getChannelKey();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            @Override
            public String getChannelKey() {
                Object ref = this.channelKey_;
                if (ref instanceof String) {
                    return (String) ref;
                }
                ByteString byteString = (ByteString) ref;
                String stringUtf8 = byteString.toStringUtf8();
                // As in the message getter, only a valid decode replaces the stored bytes.
                if (byteString.isValidUtf8()) {
                    this.channelKey_ = stringUtf8;
                }
                return stringUtf8;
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
            public AppLoginReq getDefaultInstanceForType() {
                return AppLoginReq.getDefaultInstance();
            }

            @Override
            public boolean hasChannelKey() {
                return (this.bitField0_ & 1) == 1;
            }

            @Override
            public final boolean isInitialized() {
                // Not cached, unlike the message's check, because the builder can still change.
                return hasChannelKey();
            }

            @Override
            public Builder mergeFrom(AppLoginReq appLoginReq) {
                if (appLoginReq != AppLoginReq.getDefaultInstance()) {
                    // The key is copied only when the source has one, so an absent key in the
                    // source leaves this builder's key unchanged.
                    if (appLoginReq.hasChannelKey()) {
                        this.bitField0_ |= 1;
                        // Copies the stored form as it is, so no String to bytes conversion
                        // happens here.
                        this.channelKey_ = appLoginReq.channelKey_;
                    }
                    setUnknownFields(getUnknownFields().concat(appLoginReq.unknownFields));
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                // Stays null unless parsing fails with a partial message attached.
                AppLoginReq appLoginReq = null;
                AppLoginReq parsePartialFrom;
                try {
                    try {
                        parsePartialFrom = AppLoginReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        appLoginReq = (AppLoginReq) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable t) {
                    // merge the partially parsed message before rethrowing
                    if (appLoginReq != null) {
                        mergeFrom(appLoginReq);
                    }
                    throw t;
                }
                // A successful parse is merged field by field over what the builder already holds.
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            /**
             * A null key throws NullPointerException before any state changes; a non-null key is
             * stored as a String and marks the key present.
             */
            public Builder setChannelKey(String str) {
                if (str != null) {
                    this.bitField0_ |= 1;
                    this.channelKey_ = str;
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Bytes are stored without UTF-8 checking; if they are invalid, getChannelKey decodes
             * them with replacement characters each time, while getChannelKeyBytes returns them
             * unchanged.
             */
            public Builder setChannelKeyBytes(ByteString byteString) {
                if (byteString != null) {
                    this.bitField0_ |= 1;
                    this.channelKey_ = byteString;
                    return this;
                }
                throw new NullPointerException();
            }
        }
    }
}
