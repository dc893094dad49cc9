/*
 * Defines two protocol-buffer lite messages: a request carrying the fileId, bossHost and uploadId
 * strings plus a repeated list of SplitPartInfo, and a response carrying a repeated list of
 * SplitPartSign. Each message type has three parts: an immutable message class, a read-only
 * interface it shares with its Builder, and a mutable Builder. Incoming bytes go through PARSER
 * into a private stream constructor. Outgoing data is set on a Builder, turned into a message by
 * build() or buildPartial(), then written by writeTo(). In the request, build() succeeds only when
 * all three strings are set and every nested part reports itself initialized.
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
 * Holder class with a private constructor, so it is never instantiated; it only namespaces the two
 * messages and their interfaces.
 */
public final class ProGetSplitPartsSign {
    private ProGetSplitPartsSign() {
    }

    /**
     * The body is empty because neither message declares extensions, so the registry passed in is
     * left untouched.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only accessors implemented by both GetSplitPartsSignReq and its Builder, so code can
     * read a request whether it is built or still being assembled.
     */
    public interface GetSplitPartsSignReqOrBuilder
    extends MessageLiteOrBuilder {
        boolean hasFileId();

        String getFileId();

        ByteString getFileIdBytes();

        boolean hasBossHost();

        String getBossHost();

        ByteString getBossHostBytes();

        boolean hasUploadId();

        String getUploadId();

        ByteString getUploadIdBytes();

        List<ObjSplitPartInfo.SplitPartInfo> getPartsList();

        ObjSplitPartInfo.SplitPartInfo getParts(int index);

        int getPartsCount();
    }

    /**
     * Immutable request message: once constructed, its fields change only through the lazy
     * String/ByteString caching in the getters, which never alters the encoded value.
     */
    public static final class GetSplitPartsSignReq
    extends GeneratedMessageLite
    implements GetSplitPartsSignReqOrBuilder {
        /**
         * Shared empty instance built in the static block; Builder.mergeFrom compares against it
         * by identity to skip merging.
         */
        private static final GetSplitPartsSignReq defaultInstance;
        /**
         * Encoded bytes of any fields whose tags the parser did not recognise, replayed verbatim
         * at the end of writeTo.
         */
        private final ByteString unknownFields;
        /**
         * Presence bits for the three strings: 1 is fileId, 2 is bossHost, 4 is uploadId; the
         * repeated parts list has no bit here.
         */
        private int bitField0_;
        public static final int FILEID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the getters convert between the two on demand and
         * cache the result in this slot.
         */
        private Object fileId_;
        public static final int BOSSHOST_FIELD_NUMBER = 2;
        private Object bossHost_;
        public static final int UPLOADID_FIELD_NUMBER = 3;
        private Object uploadId_;
        public static final int PARTS_FIELD_NUMBER = 4;
        /**
         * After construction this is either the shared empty list or an unmodifiable wrapper, so
         * no caller can change it.
         */
        private List<ObjSplitPartInfo.SplitPartInfo> parts_;
        /**
         * Three-state cache for isInitialized: -1 not yet computed, 0 false, 1 true.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs; the message is immutable, so the value never goes
         * stale.
         */
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        /**
         * Every static parseFrom overload goes through this parser. parsePartialFrom does not
         * check required fields, while the library's parseFrom methods do and throw
         * InvalidProtocolBufferException when one is missing.
         */
        public static Parser<GetSplitPartsSignReq> PARSER = new AbstractParser<GetSplitPartsSignReq>(){

            public GetSplitPartsSignReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetSplitPartsSignReq(input, extensionRegistry);
            }
        };

        /**
         * Used only by Builder.buildPartial, which assigns the field values and presence bits
         * right after this constructor returns.
         */
        private GetSplitPartsSignReq(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance; its fields stay null until the static block calls
         * initFields.
         */
        private GetSplitPartsSignReq(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetSplitPartsSignReq getDefaultInstance() {
            return defaultInstance;
        }

        public GetSplitPartsSignReq getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Reads tags until the end of input. A tag is the field number shifted left by three, ORed
         * with wire type 2 for length-delimited data, so field 1 gives 10, field 2 gives 18, field
         * 3 gives 26 and field 4 gives 34.
         */
        private GetSplitPartsSignReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            // Local bit 8 records whether parts_ has already been replaced by a fresh ArrayList
            // during this parse.
            int mutable_bitField0_ = 0;
            // parseUnknownField re-encodes each unrecognised field into this buffer, so it can be
            // stored in unknownFields afterwards.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean hasNext = true;
            try {
                while (hasNext) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the loop normally.
                        case 0: {
                            hasNext = false;
                            break;
                        }
                        default: {
                            // parseUnknownField returns false on an end-group tag, which also
                            // stops the loop.
                            hasNext = this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag);
                            break;
                        }
                        case 10: {
                            // Raw bytes are kept and only decoded when getFileId runs; if the tag
                            // repeats, the last occurrence wins.
                            this.fileId_ = input.readBytes();
                            this.bitField0_ |= 1;
                            break;
                        }
                        case 18: {
                            this.bossHost_ = input.readBytes();
                            this.bitField0_ |= 2;
                            break;
                        }
                        case 26: {
                            this.uploadId_ = input.readBytes();
                            this.bitField0_ |= 4;
                            break;
                        }
                        case 34: {
                            // The first element swaps the shared empty list for an ArrayList; each
                            // later tag-34 record is appended, so parts keep their wire order.
                            if ((mutable_bitField0_ & 8) != 8) {
                                this.parts_ = new ArrayList<ObjSplitPartInfo.SplitPartInfo>();
                                mutable_bitField0_ |= 8;
                            }
                            this.parts_.add(input.readMessage(ObjSplitPartInfo.SplitPartInfo.PARSER, extensionRegistry));
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception so Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                // Other I/O failures are wrapped in the same exception type, with the unfinished
                // message attached in the same way.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Runs on success and on failure alike, so even an unfinished message never
                // exposes a mutable list.
                if ((mutable_bitField0_ & 8) == 8) {
                    this.parts_ = Collections.unmodifiableList(this.parts_);
                }
                // A failed flush is ignored; the inner finally still assigns the final
                // unknownFields field in every case.
                try {
                    unknownFieldsCodedOutput.flush();
                }
                catch (IOException e) {
                }
                finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }

        public Parser<GetSplitPartsSignReq> getParserForType() {
            return PARSER;
        }

        /**
         * Bit 1 is set either by the parser seeing tag 10 or by a Builder copying its own bit; an
         * empty string can still count as present.
         */
        public boolean hasFileId() {
            return (this.bitField0_ & 1) == 1;
        }

        /**
         * A ByteString is decoded as UTF-8, and the String is cached back only when the bytes are
         * valid UTF-8. With invalid bytes the original bytes stay in the slot for exact
         * re-encoding, and every call decodes them again. When the field is unset, initFields
         * makes this return "".
         */
        public String getFileId() {
            Object ref = this.fileId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.fileId_ = s;
            }
            return s;
        }

        /**
         * The reverse conversion: a String is encoded once and the ByteString is cached, so
         * writeTo and getSerializedSize do not re-encode it. The slot flips to whichever form was
         * requested last.
         */
        public ByteString getFileIdBytes() {
            Object ref = this.fileId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.fileId_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * bossHost follows the same presence-bit and lazy String/ByteString scheme as fileId,
         * using bit 2 and tag 18.
         */
        public boolean hasBossHost() {
            return (this.bitField0_ & 2) == 2;
        }

        public String getBossHost() {
            Object ref = this.bossHost_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.bossHost_ = s;
            }
            return s;
        }

        public ByteString getBossHostBytes() {
            Object ref = this.bossHost_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.bossHost_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * uploadId follows the same scheme, using bit 4 and tag 26.
         */
        public boolean hasUploadId() {
            return (this.bitField0_ & 4) == 4;
        }

        public String getUploadId() {
            Object ref = this.uploadId_;
            if (ref instanceof String) {
                return (String)ref;
            }
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            if (bs.isValidUtf8()) {
                this.uploadId_ = s;
            }
            return s;
        }

        public ByteString getUploadIdBytes() {
            Object ref = this.uploadId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.uploadId_ = b;
                return b;
            }
            return (ByteString)ref;
        }

        /**
         * Returns the internal list itself, without copying; this is safe to hand out because it
         * is always unmodifiable or the empty list.
         */
        @Override
        public List<ObjSplitPartInfo.SplitPartInfo> getPartsList() {
            return this.parts_;
        }

        /**
         * The same list object, typed for callers that only need the read-only part view.
         */
        public List<? extends ObjSplitPartInfo.SplitPartInfoOrBuilder> getPartsOrBuilderList() {
            return this.parts_;
        }

        @Override
        public int getPartsCount() {
            return this.parts_.size();
        }

        /**
         * An index outside 0 to getPartsCount()-1 throws IndexOutOfBoundsException from the list.
         */
        @Override
        public ObjSplitPartInfo.SplitPartInfo getParts(int index) {
            return this.parts_.get(index);
        }

        public ObjSplitPartInfo.SplitPartInfoOrBuilder getPartsOrBuilder(int index) {
            return this.parts_.get(index);
        }

        /**
         * First checks the three required presence bits, then each nested part, and caches the
         * answer. For example, a request with fileId and bossHost set but no uploadId stores 0 and
         * returns false, and every later call returns false straight from the cache.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            if (!this.hasFileId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasBossHost()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if (!this.hasUploadId()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            // Each nested part must pass its own check; an empty parts list passes trivially.
            for (int i = 0; i < this.getPartsCount(); ++i) {
                if (this.getParts(i).isInitialized()) continue;
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Computing the size first memoizes it, including the sizes of the nested parts, which
         * writeMessage needs for its length prefixes. Fields are written in field-number order,
         * and only those whose presence bit is set; an unset string is omitted rather than written
         * as empty.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            if ((this.bitField0_ & 1) == 1) {
                output.writeBytes(1, this.getFileIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                output.writeBytes(2, this.getBossHostBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                output.writeBytes(3, this.getUploadIdBytes());
            }
            // Each part becomes a separate length-delimited record under tag 4, in list order.
            for (int i = 0; i < this.parts_.size(); ++i) {
                output.writeMessage(4, this.parts_.get(i));
            }
            // Unknown fields are appended after the known ones, exactly as they were read.
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Each term counts tag, length prefix and payload. For example, with only fileId "ab" set:
         * computeBytesSize gives 1 tag byte + 1 length byte + 2 data bytes = 4, and adding zero
         * unknown bytes gives 4.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            if ((this.bitField0_ & 1) == 1) {
                size += CodedOutputStream.computeBytesSize(1, this.getFileIdBytes());
            }
            if ((this.bitField0_ & 2) == 2) {
                size += CodedOutputStream.computeBytesSize(2, this.getBossHostBytes());
            }
            if ((this.bitField0_ & 4) == 4) {
                size += CodedOutputStream.computeBytesSize(3, this.getUploadIdBytes());
            }
            for (int i = 0; i < this.parts_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(4, this.parts_.get(i));
            }
            // The total, including the unknown bytes, is cached before returning, so later calls
            // skip the whole computation.
            this.memoizedSerializedSize = size += this.unknownFields.size();
            return size;
        }

        /**
         * Java serialization writes whatever the superclass returns here in place of this object's
         * own fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Every overload below delegates to PARSER. The parseDelimitedFrom variants first read a
         * varint length prefix and return null when the stream is already at its end.
         */
        public static GetSplitPartsSignReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetSplitPartsSignReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetSplitPartsSignReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetSplitPartsSignReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetSplitPartsSignReq parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetSplitPartsSignReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetSplitPartsSignReq parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetSplitPartsSignReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetSplitPartsSignReq parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetSplitPartsSignReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return GetSplitPartsSignReq.newBuilder();
        }

        /**
         * Copies the prototype's set fields, parts and unknown fields into a new Builder through
         * mergeFrom.
         */
        public static Builder newBuilder(GetSplitPartsSignReq prototype) {
            return GetSplitPartsSignReq.newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned Builder starts from this message's values; editing it never changes this
         * message.
         */
        public Builder toBuilder() {
            return GetSplitPartsSignReq.newBuilder(this);
        }

        /**
         * Sets the defaults returned while a field is unset: empty strings and the shared empty
         * list. The presence bits stay clear, so each has method still returns false.
         */
        private void initFields() {
            this.fileId_ = "";
            this.bossHost_ = "";
            this.uploadId_ = "";
            this.parts_ = Collections.emptyList();
        }

        static {
            // Built with the noInit constructor and then given defaults, so its getters return ""
            // and an empty list rather than null.
            defaultInstance = new GetSplitPartsSignReq(true);
            GetSplitPartsSignReq.defaultInstance.initFields();
        }

        /**
         * Mutable assembler for the request. Bit 8 of its bitField0_ means parts_ is a private
         * ArrayList it owns. When the bit is clear, the list may be shared with a built message or
         * with a merged-in message, and it is copied before any change.
         */
        public static final class Builder
        extends GeneratedMessageLite.Builder<GetSplitPartsSignReq, Builder>
        implements GetSplitPartsSignReqOrBuilder {
            private int bitField0_;
            private Object fileId_ = "";
            private Object bossHost_ = "";
            private Object uploadId_ = "";
            private List<ObjSplitPartInfo.SplitPartInfo> parts_ = Collections.emptyList();

            /**
             * maybeForceBuilderInitialization has an empty body, so construction only sets the
             * field defaults.
             */
            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Each mask clears exactly one bit: 0xFFFFFFFE clears 1, 0xFFFFFFFD clears 2,
             * 0xFFFFFFFB clears 4, 0xFFFFFFF7 clears 8. Clearing bit 8 means the next list edit
             * starts a fresh ArrayList.
             */
            public Builder clear() {
                super.clear();
                this.fileId_ = "";
                this.bitField0_ &= 0xFFFFFFFE;
                this.bossHost_ = "";
                this.bitField0_ &= 0xFFFFFFFD;
                this.uploadId_ = "";
                this.bitField0_ &= 0xFFFFFFFB;
                this.parts_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFF7;
                return this;
            }

            /**
             * Goes through buildPartial, so as a side effect this builder's list is frozen and
             * shared with the clone; the next list edit on either side copies it first.
             */
            public Builder clone() {
                return Builder.create().mergeFrom(this.buildPartial());
            }

            public GetSplitPartsSignReq getDefaultInstanceForType() {
                return GetSplitPartsSignReq.getDefaultInstance();
            }

            /**
             * Throws the exception made by newUninitializedMessageException when a required string
             * is missing or a nested part is incomplete; use buildPartial to skip the check.
             */
            public GetSplitPartsSignReq build() {
                GetSplitPartsSignReq result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Presence bits 1, 2 and 4 are copied one by one, while the string slots are copied
             * whether set or not. An unset field therefore carries its default "" and still reads
             * as absent.
             */
            public GetSplitPartsSignReq buildPartial() {
                GetSplitPartsSignReq result = new GetSplitPartsSignReq((GeneratedMessageLite.Builder)this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.fileId_ = this.fileId_;
                if ((from_bitField0_ & 2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.bossHost_ = this.bossHost_;
                if ((from_bitField0_ & 4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.uploadId_ = this.uploadId_;
                // Freezes the list and drops ownership, so the message and the builder share one
                // unmodifiable list. A later addParts on this builder then copies the list through
                // ensurePartsIsMutable instead of altering the built message.
                if ((this.bitField0_ & 8) == 8) {
                    this.parts_ = Collections.unmodifiableList(this.parts_);
                    this.bitField0_ &= 0xFFFFFFF7;
                }
                result.parts_ = this.parts_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Parses a whole message and then merges it. If parsing fails, the unfinished message
             * carried by the exception is merged in the finally block before the exception
             * propagates, so fields read before the error are kept.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetSplitPartsSignReq parsedMessage = null;
                try {
                    parsedMessage = GetSplitPartsSignReq.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetSplitPartsSignReq)e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Set string fields in other overwrite this builder's values; unset ones are left
             * alone. Parts are appended, and unknown fields are concatenated.
             */
            public Builder mergeFrom(GetSplitPartsSignReq other) {
                if (other == GetSplitPartsSignReq.getDefaultInstance()) {
                    return this;
                }
                if (other.hasFileId()) {
                    this.bitField0_ |= 1;
                    this.fileId_ = other.fileId_;
                }
                if (other.hasBossHost()) {
                    this.bitField0_ |= 2;
                    this.bossHost_ = other.bossHost_;
                }
                if (other.hasUploadId()) {
                    this.bitField0_ |= 4;
                    this.uploadId_ = other.uploadId_;
                }
                // When this list is empty, other's unmodifiable list is adopted without copying
                // and bit 8 is cleared so that any later edit copies it. Otherwise the list is
                // made mutable and other's parts are appended: [a] merged with [b, c] gives [a, b,
                // c].
                if (!other.parts_.isEmpty()) {
                    if (this.parts_.isEmpty()) {
                        this.parts_ = other.parts_;
                        this.bitField0_ &= 0xFFFFFFF7;
                    } else {
                        this.ensurePartsIsMutable();
                        this.parts_.addAll(other.parts_);
                    }
                }
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Same checks as the message version, but uncached, because a builder keeps changing.
             */
            public final boolean isInitialized() {
                if (!this.hasFileId()) {
                    return false;
                }
                if (!this.hasBossHost()) {
                    return false;
                }
                if (!this.hasUploadId()) {
                    return false;
                }
                for (int i = 0; i < this.getPartsCount(); ++i) {
                    if (this.getParts(i).isInitialized()) continue;
                    return false;
                }
                return true;
            }

            @Override
            public boolean hasFileId() {
                return (this.bitField0_ & 1) == 1;
            }

            /**
             * Same lazy UTF-8 decoding and conditional caching as the message getter.
             */
            @Override
            public String getFileId() {
                Object ref = this.fileId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.fileId_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            /**
             * Encodes a String once and caches the ByteString in the builder's slot.
             */
            @Override
            public ByteString getFileIdBytes() {
                Object ref = this.fileId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.fileId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            /**
             * A null value throws NullPointerException before any state changes. Setting "" still
             * sets bit 1, so the field counts as present and is written.
             */
            public Builder setFileId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.fileId_ = value;
                return this;
            }

            /**
             * Stores the bytes as given, without a UTF-8 check; getFileId decodes them later, and
             * does not cache the result if they are invalid.
             */
            public Builder setFileIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.fileId_ = value;
                return this;
            }

            /**
             * Clears bit 1 and restores the default instance's value, which initFields set to "".
             */
            public Builder clearFileId() {
                this.bitField0_ &= 0xFFFFFFFE;
                this.fileId_ = GetSplitPartsSignReq.getDefaultInstance().getFileId();
                return this;
            }

            @Override
            public boolean hasBossHost() {
                return (this.bitField0_ & 2) == 2;
            }

            @Override
            public String getBossHost() {
                Object ref = this.bossHost_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.bossHost_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getBossHostBytes() {
                Object ref = this.bossHost_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.bossHost_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            /**
             * Same null check and presence handling as setFileId, using bit 2.
             */
            public Builder setBossHost(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.bossHost_ = value;
                return this;
            }

            /**
             * Stores raw bytes for bossHost without a UTF-8 check, and sets bit 2.
             */
            public Builder setBossHostBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 2;
                this.bossHost_ = value;
                return this;
            }

            /**
             * Clears bit 2 and restores the default "" for bossHost.
             */
            public Builder clearBossHost() {
                this.bitField0_ &= 0xFFFFFFFD;
                this.bossHost_ = GetSplitPartsSignReq.getDefaultInstance().getBossHost();
                return this;
            }

            @Override
            public boolean hasUploadId() {
                return (this.bitField0_ & 4) == 4;
            }

            @Override
            public String getUploadId() {
                Object ref = this.uploadId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString)ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        this.uploadId_ = s;
                    }
                    return s;
                }
                return (String)ref;
            }

            @Override
            public ByteString getUploadIdBytes() {
                Object ref = this.uploadId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String)ref);
                    this.uploadId_ = b;
                    return b;
                }
                return (ByteString)ref;
            }

            /**
             * Same null check and presence handling as setFileId, using bit 4.
             */
            public Builder setUploadId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.uploadId_ = value;
                return this;
            }

            /**
             * Stores raw bytes for uploadId without a UTF-8 check, and sets bit 4.
             */
            public Builder setUploadIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 4;
                this.uploadId_ = value;
                return this;
            }

            /**
             * Clears bit 4 and restores the default "" for uploadId.
             */
            public Builder clearUploadId() {
                this.bitField0_ &= 0xFFFFFFFB;
                this.uploadId_ = GetSplitPartsSignReq.getDefaultInstance().getUploadId();
                return this;
            }

            /**
             * Copy-on-write: when the list is not owned (bit 8 clear), it is replaced by a new
             * ArrayList holding the same elements and bit 8 is set. Every list edit below calls
             * this first.
             */
            private void ensurePartsIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.parts_ = new ArrayList<ObjSplitPartInfo.SplitPartInfo>(this.parts_);
                    this.bitField0_ |= 8;
                }
            }

            /**
             * An unmodifiable view over the live list, so callers see later edits but cannot make
             * their own.
             */
            @Override
            public List<ObjSplitPartInfo.SplitPartInfo> getPartsList() {
                return Collections.unmodifiableList(this.parts_);
            }

            @Override
            public int getPartsCount() {
                return this.parts_.size();
            }

            @Override
            public ObjSplitPartInfo.SplitPartInfo getParts(int index) {
                return this.parts_.get(index);
            }

            /**
             * The list is copied before set runs, so an out-of-range index still throws
             * IndexOutOfBoundsException, but only after ownership has been taken.
             */
            public Builder setParts(int index, ObjSplitPartInfo.SplitPartInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartsIsMutable();
                this.parts_.set(index, value);
                return this;
            }

            /**
             * The nested builder is built at this moment, so later changes to that builder do not
             * reach this list.
             */
            public Builder setParts(int index, ObjSplitPartInfo.SplitPartInfo.Builder builderForValue) {
                this.ensurePartsIsMutable();
                this.parts_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends at the end; a null value is rejected before the list is copied.
             */
            public Builder addParts(ObjSplitPartInfo.SplitPartInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartsIsMutable();
                this.parts_.add(value);
                return this;
            }

            /**
             * Inserts at the index, shifting later parts right; the index may equal the count,
             * which appends.
             */
            public Builder addParts(int index, ObjSplitPartInfo.SplitPartInfo value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartsIsMutable();
                this.parts_.add(index, value);
                return this;
            }

            /**
             * Builds the nested builder once and appends the resulting part.
             */
            public Builder addParts(ObjSplitPartInfo.SplitPartInfo.Builder builderForValue) {
                this.ensurePartsIsMutable();
                this.parts_.add(builderForValue.build());
                return this;
            }

            public Builder addParts(int index, ObjSplitPartInfo.SplitPartInfo.Builder builderForValue) {
                this.ensurePartsIsMutable();
                this.parts_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Takes ownership of the list, then adds every element of values in iteration order;
             * the library helper rejects null elements with NullPointerException.
             */
            public Builder addAllParts(Iterable<? extends ObjSplitPartInfo.SplitPartInfo> values) {
                this.ensurePartsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.parts_);
                return this;
            }

            /**
             * Removes the part at the index and shifts later parts left; an invalid index throws
             * IndexOutOfBoundsException.
             */
            public Builder removeParts(int index) {
                this.ensurePartsIsMutable();
                this.parts_.remove(index);
                return this;
            }
        }
    }

    /**
     * Read-only accessors for the response's sign list, shared by the message and its Builder.
     */
    public interface GetSplitPartsSignRspOrBuilder
    extends MessageLiteOrBuilder {
        List<ObjSplitPartSign.SplitPartSign> getPartSignsList();

        ObjSplitPartSign.SplitPartSign getPartSigns(int index);

        int getPartSignsCount();
    }

    /**
     * Immutable response message with a single repeated field; because it has no singular fields,
     * the message itself keeps no presence bits.
     */
    public static final class GetSplitPartsSignRsp
    extends GeneratedMessageLite
    implements GetSplitPartsSignRspOrBuilder {
        private static final GetSplitPartsSignRsp defaultInstance;
        private final ByteString unknownFields;
        public static final int PARTSIGNS_FIELD_NUMBER = 1;
        /**
         * Always the shared empty list or an unmodifiable list once construction finishes.
         */
        private List<ObjSplitPartSign.SplitPartSign> partSigns_;
        private byte memoizedIsInitialized;
        private int memoizedSerializedSize;
        private static final long serialVersionUID = 0L;
        public static Parser<GetSplitPartsSignRsp> PARSER = new AbstractParser<GetSplitPartsSignRsp>(){

            public GetSplitPartsSignRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new GetSplitPartsSignRsp(input, extensionRegistry);
            }
        };

        private GetSplitPartsSignRsp(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        private GetSplitPartsSignRsp(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetSplitPartsSignRsp getDefaultInstance() {
            return defaultInstance;
        }

        public GetSplitPartsSignRsp getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Same parsing loop as the request, but the only known tag is 10: field 1,
         * length-delimited, one SplitPartSign per record.
         */
        private GetSplitPartsSignRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.initFields();
            int mutable_bitField0_ = 0;
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean hasNext = true;
            try {
                while (hasNext) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            hasNext = false;
                            break;
                        }
                        default: {
                            hasNext = this.parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag);
                            break;
                        }
                        case 10: {
                            // Local bit 1 marks that partSigns_ has been replaced by a fresh
                            // ArrayList during this parse; repeated records append in wire order.
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.partSigns_ = new ArrayList<ObjSplitPartSign.SplitPartSign>();
                                mutable_bitField0_ |= 1;
                            }
                            this.partSigns_.add(input.readMessage(ObjSplitPartSign.SplitPartSign.PARSER, extensionRegistry));
                        }
                    }
                }
            }
            catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            }
            catch (IOException e) {
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            }
            finally {
                // Freezes the list on both success and failure, so the unfinished message attached
                // to an exception stays read-only.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.partSigns_ = Collections.unmodifiableList(this.partSigns_);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                }
                catch (IOException e) {
                }
                finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                this.makeExtensionsImmutable();
            }
        }

        public Parser<GetSplitPartsSignRsp> getParserForType() {
            return PARSER;
        }

        /**
         * Returns the internal list without copying; it cannot be modified.
         */
        @Override
        public List<ObjSplitPartSign.SplitPartSign> getPartSignsList() {
            return this.partSigns_;
        }

        public List<? extends ObjSplitPartSign.SplitPartSignOrBuilder> getPartSignsOrBuilderList() {
            return this.partSigns_;
        }

        @Override
        public int getPartSignsCount() {
            return this.partSigns_.size();
        }

        @Override
        public ObjSplitPartSign.SplitPartSign getPartSigns(int index) {
            return this.partSigns_.get(index);
        }

        public ObjSplitPartSign.SplitPartSignOrBuilder getPartSignsOrBuilder(int index) {
            return this.partSigns_.get(index);
        }

        /**
         * The response has no required fields of its own, so it is initialized exactly when every
         * sign is; an empty response is valid. The answer is cached like the request's.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            for (int i = 0; i < this.getPartSignsCount(); ++i) {
                if (this.getPartSigns(i).isInitialized()) continue;
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Sizes are computed first so the nested length prefixes are memoized; then each sign is
         * written under tag 1, followed by the unknown bytes.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            this.getSerializedSize();
            for (int i = 0; i < this.partSigns_.size(); ++i) {
                output.writeMessage(1, this.partSigns_.get(i));
            }
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * For example, two signs each serialising to 5 bytes give computeMessageSize = 1 tag byte
         * + 1 length byte + 5 = 7 each, 14 in total, plus the unknown bytes.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            for (int i = 0; i < this.partSigns_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(1, this.partSigns_.get(i));
            }
            this.memoizedSerializedSize = size += this.unknownFields.size();
            return size;
        }

        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        public static GetSplitPartsSignRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetSplitPartsSignRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetSplitPartsSignRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GetSplitPartsSignRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GetSplitPartsSignRsp parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetSplitPartsSignRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static GetSplitPartsSignRsp parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static GetSplitPartsSignRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static GetSplitPartsSignRsp parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static GetSplitPartsSignRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return GetSplitPartsSignRsp.newBuilder();
        }

        /**
         * Copies the prototype's signs and unknown fields into a new Builder.
         */
        public static Builder newBuilder(GetSplitPartsSignRsp prototype) {
            return GetSplitPartsSignRsp.newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return GetSplitPartsSignRsp.newBuilder(this);
        }

        /**
         * The only default is the shared empty list.
         */
        private void initFields() {
            this.partSigns_ = Collections.emptyList();
        }

        static {
            // Default instance with an empty sign list, compared by identity in Builder.mergeFrom.
            defaultInstance = new GetSplitPartsSignRsp(true);
            GetSplitPartsSignRsp.defaultInstance.initFields();
        }

        /**
         * Mutable assembler for the response. Bit 1 of its bitField0_ marks that partSigns_ is a
         * private ArrayList it may modify.
         */
        public static final class Builder
        extends GeneratedMessageLite.Builder<GetSplitPartsSignRsp, Builder>
        implements GetSplitPartsSignRspOrBuilder {
            private int bitField0_;
            private List<ObjSplitPartSign.SplitPartSign> partSigns_ = Collections.emptyList();

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets to the shared empty list and clears bit 1, so the next edit allocates a new
             * list.
             */
            public Builder clear() {
                super.clear();
                this.partSigns_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                return this;
            }

            /**
             * Goes through buildPartial, which freezes this builder's list and shares it with the
             * clone; later edits on either side copy first.
             */
            public Builder clone() {
                return Builder.create().mergeFrom(this.buildPartial());
            }

            public GetSplitPartsSignRsp getDefaultInstanceForType() {
                return GetSplitPartsSignRsp.getDefaultInstance();
            }

            /**
             * Throws when any nested sign is not initialized; buildPartial skips this check.
             */
            public GetSplitPartsSignRsp build() {
                GetSplitPartsSignRsp result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw Builder.newUninitializedMessageException(result);
                }
                return result;
            }

            public GetSplitPartsSignRsp buildPartial() {
                GetSplitPartsSignRsp result = new GetSplitPartsSignRsp((GeneratedMessageLite.Builder)this);
                int from_bitField0_ = this.bitField0_;
                // Freezes the list and drops ownership, so the built response and this builder
                // share it; later edits here copy it rather than alter the response.
                if ((this.bitField0_ & 1) == 1) {
                    this.partSigns_ = Collections.unmodifiableList(this.partSigns_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.partSigns_ = this.partSigns_;
                return result;
            }

            /**
             * Merges whatever was parsed, even when parsing fails partway, before rethrowing the
             * exception.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                GetSplitPartsSignRsp parsedMessage = null;
                try {
                    parsedMessage = GetSplitPartsSignRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                }
                catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GetSplitPartsSignRsp)e.getUnfinishedMessage();
                    throw e;
                }
                finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            public Builder mergeFrom(GetSplitPartsSignRsp other) {
                if (other == GetSplitPartsSignRsp.getDefaultInstance()) {
                    return this;
                }
                if (!other.partSigns_.isEmpty()) {
                    // Adopts other's unmodifiable list directly when this one is empty, clearing
                    // bit 1; otherwise copies it if needed and appends, so [x] merged with [y]
                    // gives [x, y].
                    if (this.partSigns_.isEmpty()) {
                        this.partSigns_ = other.partSigns_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        this.ensurePartSignsIsMutable();
                        this.partSigns_.addAll(other.partSigns_);
                    }
                }
                // Unknown fields from both sides are kept, this builder's first.
                this.setUnknownFields(this.getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Uncached check that every sign is initialized; true for an empty list.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < this.getPartSignsCount(); ++i) {
                    if (this.getPartSigns(i).isInitialized()) continue;
                    return false;
                }
                return true;
            }

            /**
             * Copy-on-write: replaces a shared or empty list with an owned ArrayList holding the
             * same elements before any change.
             */
            private void ensurePartSignsIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.partSigns_ = new ArrayList<ObjSplitPartSign.SplitPartSign>(this.partSigns_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * An unmodifiable view of the live list, which reflects later builder edits.
             */
            @Override
            public List<ObjSplitPartSign.SplitPartSign> getPartSignsList() {
                return Collections.unmodifiableList(this.partSigns_);
            }

            @Override
            public int getPartSignsCount() {
                return this.partSigns_.size();
            }

            @Override
            public ObjSplitPartSign.SplitPartSign getPartSigns(int index) {
                return this.partSigns_.get(index);
            }

            /**
             * Copies the list before replacing; an out-of-range index throws
             * IndexOutOfBoundsException and null is rejected first.
             */
            public Builder setPartSigns(int index, ObjSplitPartSign.SplitPartSign value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartSignsIsMutable();
                this.partSigns_.set(index, value);
                return this;
            }

            /**
             * The nested builder is built now, so later edits to it do not change this list.
             */
            public Builder setPartSigns(int index, ObjSplitPartSign.SplitPartSign.Builder builderForValue) {
                this.ensurePartSignsIsMutable();
                this.partSigns_.set(index, builderForValue.build());
                return this;
            }

            /**
             * Appends at the end after rejecting null.
             */
            public Builder addPartSigns(ObjSplitPartSign.SplitPartSign value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartSignsIsMutable();
                this.partSigns_.add(value);
                return this;
            }

            /**
             * Inserts at the index and shifts later signs right; an index equal to the count
             * appends.
             */
            public Builder addPartSigns(int index, ObjSplitPartSign.SplitPartSign value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.ensurePartSignsIsMutable();
                this.partSigns_.add(index, value);
                return this;
            }

            /**
             * Builds the nested builder once and appends the result.
             */
            public Builder addPartSigns(ObjSplitPartSign.SplitPartSign.Builder builderForValue) {
                this.ensurePartSignsIsMutable();
                this.partSigns_.add(builderForValue.build());
                return this;
            }

            public Builder addPartSigns(int index, ObjSplitPartSign.SplitPartSign.Builder builderForValue) {
                this.ensurePartSignsIsMutable();
                this.partSigns_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Takes ownership, then adds all values in iteration order; null elements are rejected
             * by the library helper.
             */
            public Builder addAllPartSigns(Iterable<? extends ObjSplitPartSign.SplitPartSign> values) {
                this.ensurePartSignsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.partSigns_);
                return this;
            }

            /**
             * Removes the sign at the index, shifting later ones left; an invalid index throws
             * IndexOutOfBoundsException.
             */
            public Builder removePartSigns(int index) {
                this.ensurePartSignsIsMutable();
                this.partSigns_.remove(index);
                return this;
            }
        }
    }
}
