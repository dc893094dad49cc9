/*
 * Defines four protocol buffer lite message types and their builders: a request and a response,
 * each carrying a repeated list (field 1) of item messages, where request items hold fileId,
 * bossHost and md5 strings and response items hold fileId, sign and downloadUrl strings. Messages
 * are made either by a static PARSER, whose private constructor reads tag by tag from a
 * CodedInputStream and keeps unrecognised fields as raw bytes, or by a Builder whose buildPartial
 * hands its state to another private constructor. Item messages require all three strings to be
 * present before build() succeeds, and the list messages pass that check through to every item.
 * String fields are stored as either String or ByteString and converted lazily on access.
 * Serialized size and initialization status are computed once per message and cached.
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

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holder class whose nested types are the messages; it keeps no state of its own.
 */
public final class ProGetDownloadSign {

    /**
     * Private and empty, so the holder is never instantiated and serves only as a namespace for
     * the nested types.
     */
    private ProGetDownloadSign() {

    }

    /**
     * Has an empty body: no extensions are declared here, so any registry passed in is left
     * unchanged.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }

    /**
     * Read-only accessors shared by GetDownloadSignRsp and its Builder, so code that only reads
     * the item list can take either one.
     */
    public interface GetDownloadSignRspOrBuilder extends
            MessageLiteOrBuilder {

        List<GetDownloadSignRspItem> getRspListList();

        GetDownloadSignRspItem getRspList(int index);

        int getRspListCount();
    }

    /**
     * Immutable response message whose only known field is a repeated list of
     * GetDownloadSignRspItem under field number 1; instances come from PARSER, from
     * Builder.buildPartial, or from the shared default instance.
     */
    public static final class GetDownloadSignRsp extends
            GeneratedMessageLite implements GetDownloadSignRspOrBuilder {
        /**
         * Shared empty message, built with the noInit constructor and then given an empty list by
         * initFields; getDefaultInstance returns it, and Builder.mergeFrom compares against it by
         * identity to skip work.
         */
        private static final GetDownloadSignRsp defaultInstance;

        static {
            defaultInstance = new GetDownloadSignRsp(true);
            defaultInstance.initFields();
        }

        /**
         * Raw bytes of every field the parser did not recognise, kept in wire order; writeTo
         * appends them unchanged so a parse and re-serialize round trip keeps them, and
         * getSerializedSize counts them.
         */
        private final ByteString unknownFields;
        /**
         * Cached result of getSerializedSize; -1 means not yet computed.
         */
        private int memoizedSerializedSize;
        /**
         * Cached result of isInitialized: -1 means not yet checked, 0 means some item lacks a
         * required field, 1 means every item passed.
         */
        private byte memoizedIsInitialized;
        /**
         * Parsing constructor used by PARSER: reads tags until end of input, adds each field 1
         * entry to the list as a parsed item, and copies any other field into unknownFields.
         */
        private GetDownloadSignRsp(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // Bit 0x1 records that rspList_ has been replaced by a fresh ArrayList during this
            // parse, so the first field 1 entry allocates the list and later entries only append.
            int mutable_bitField0_ = 0;
            // Unknown fields are re-encoded into this in-memory buffer through a CodedOutputStream
            // and turned into the unknownFields ByteString when parsing ends.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
                    .newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at the end of input; any other tag is (fieldNumber << 3) |
                    // wireType.
                    int tag = input.readTag();
                    // Java matches case labels regardless of their written order, so tag 10
                    // reaches its own case even though default is listed first; default only gets
                    // tags with no case.
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Copies the unrecognised field into the unknown field buffer; a false
                            // return stops the loop, as for a group end tag.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 =
                        // 10.
                        case 10: {
                            // The first field 1 entry swaps the shared empty list for an
                            // ArrayList; for example three tag 10 entries on the wire yield one
                            // ArrayList of three items in wire order.
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                rspList_ = new ArrayList<GetDownloadSignRspItem>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // readMessage reads a length prefix and parses that many bytes with
                            // the item PARSER; required fields of the item are not checked at this
                            // point.
                            rspList_.add(input.readMessage(
                                    GetDownloadSignRspItem.PARSER,
                                    extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this half-built message to the exception so Builder.mergeFrom can merge
                // what was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                // Any other I/O error is rewrapped with the same message, so the constructor
                // throws only InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the partial message attached to an
                // exception also holds an unmodifiable list; if no field 1 entry was read, the
                // list stays the empty list from initFields.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    rspList_ = Collections.unmodifiableList(rspList_);
                }
                try {
                    // Flushing moves bytes still buffered in the CodedOutputStream into
                    // unknownFieldsOutput; without it, trailing unknown fields could be missing
                    // from the ByteString built next.
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // Should not happen
                } finally {
                    // Placed in an inner finally so the final unknownFields field is assigned even
                    // if flush throws.
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Used by Builder.buildPartial, which fills rspList_ right after this constructor returns;
         * only the unknown fields are taken from the builder here.
         */
        private GetDownloadSignRsp(
                GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used once, for the default instance; rspList_ stays null until the static block calls
         * initFields.
         */
        private GetDownloadSignRsp(boolean noInit) {
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetDownloadSignRsp getDefaultInstance() {
            return defaultInstance;
        }

        public static final int RSPLIST_FIELD_NUMBER = 1;
        private List<GetDownloadSignRspItem> rspList_;

        /**
         * Returns the internal list itself; each path that builds this class stores either
         * Collections.emptyList or an unmodifiable list here, so callers cannot change it.
         */
        public List<GetDownloadSignRspItem> getRspListList() {
            return rspList_;
        }

        /**
         * Throws IndexOutOfBoundsException for an index outside 0 to getRspListCount() - 1.
         */
        public GetDownloadSignRspItem getRspList(int index) {
            return rspList_.get(index);
        }

        public int getRspListCount() {
            return rspList_.size();
        }

        /**
         * Same list as getRspListList, typed as the item read-only interface.
         */
        public List<? extends com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItemOrBuilder> getRspListOrBuilderList() {
            return rspList_;
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItemOrBuilder getRspListOrBuilder(
                int index) {
            return rspList_.get(index);
        }

        /**
         * Gives a message with no field 1 entries an empty list instead of null, so count and loop
         * methods work on it.
         */
        private void initFields() {
            rspList_ = Collections.emptyList();
        }

        /**
         * Result is computed once and cached; an empty list counts as initialized. Example: items
         * [complete, missing sign] makes the loop fail at index 1, store 0 and return false, and
         * later calls return false at once.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            for (int i = 0; i < getRspListCount(); i++) {
                if (!getRspList(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Computes and caches the sizes of this message and every nested item, which
            // writeMessage then reuses for the length prefixes it writes.
            getSerializedSize();
            for (int i = 0; i < rspList_.size(); i++) {
                // Each item goes out under field 1 as a length-delimited message, in list order;
                // an empty list writes nothing for field 1.
                output.writeMessage(1, rspList_.get(i));
            }
            // Unknown fields are written after all known ones, so their position relative to known
            // fields may differ from the parsed input.
            output.writeRawBytes(unknownFields);
        }

        /**
         * Sums, for each item, the tag byte, the varint length prefix and the item bytes, then
         * adds the unknown bytes. Example: items of 30 and 200 bytes give (1+1+30) + (1+2+200) =
         * 235, plus unknownFields.size().
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            for (int i = 0; i < rspList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1,
                        rspList_.get(i));
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        /**
         * Java serialization of this message goes through the object returned by the superclass.
         */
        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload delegates to PARSER; these non-partial forms also reject a
         * result whose isInitialized is false, throwing InvalidProtocolBufferException.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can be read in sequence from one stream.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetDownloadSignRsp> getParserForType() {
            return PARSER;
        }

        /**
         * Starts from an empty builder with no items and no unknown fields.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype through mergeFrom; when the prototype is the default instance the
         * builder stays empty.
         */
        public static Builder newBuilder(
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for GetDownloadSignRsp; it uses copy-on-write for the list, where bit
         * 0x1 of bitField0_ means rspList_ is a private ArrayList this builder may edit and a
         * clear bit means the list may be shared and must be copied first.
         */
        public static final class Builder
                extends
                GeneratedMessageLite.Builder<com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp, Builder>
                implements com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * Empty hook; the builder needs no setup beyond its field initializers.
             */
            private void maybeForceBuilderInitialization() {

            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Points the list back at the shared empty list and drops the ownership bit, so the
             * next add makes a fresh ArrayList instead of writing into a shared one.
             */
            public Builder clear() {
                super.clear();
                rspList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * buildPartial freezes the current list, so the clone and this builder share it until
             * either one edits, and each then copies first.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp getDefaultInstanceForType() {
                return com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp
                        .getDefaultInstance();
            }

            /**
             * Throws an UninitializedMessageException when any item lacks one of its required
             * fields; buildPartial skips this check.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp build() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Hands the list to the new message; wrapping it as unmodifiable and clearing the
             * ownership bit means a later edit on this builder first copies through
             * ensureRspListIsMutable, leaving the built message unchanged.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp buildPartial() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp result = new com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp(
                        this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    rspList_ = Collections.unmodifiableList(rspList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.rspList_ = rspList_;
                return result;
            }

            public Builder mergeFrom(
                    com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp other) {
                // Identity check against the default instance: it holds no items and no unknown
                // fields, so merging it changes nothing.
                if (other == com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp
                        .getDefaultInstance())
                    return this;
                if (!other.rspList_.isEmpty()) {
                    // When this builder has no items it adopts the other message's list without
                    // copying and clears the ownership bit so an edit copies it first. Example: []
                    // merged with [x, y] shares [x, y], while [a] merged with [x, y] becomes [a,
                    // x, y].
                    if (rspList_.isEmpty()) {
                        rspList_ = other.rspList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureRspListIsMutable();
                        rspList_.addAll(other.rspList_);
                    }

                }
                // Unknown bytes are concatenated with this builder's first and the other message's
                // after.
                setUnknownFields(getUnknownFields().concat(
                        other.unknownFields));
                return this;
            }

            /**
             * Not cached, unlike the message version, because builder contents can still change;
             * an empty list returns true.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getRspListCount(); i++) {
                    if (!getRspList(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * parsePartialFrom does not check required fields; on a parse error the partial
             * message is merged in the finally block before the exception is rethrown, so the
             * builder keeps every item read before the error.
             */
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRsp) e
                            .getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Bit 0x1 is the list ownership flag used by ensureRspListIsMutable, clear,
             * clearRspList, buildPartial and mergeFrom.
             */
            private int bitField0_;

            /**
             * Starts as the shared immutable empty list; adding to it directly would throw, which
             * is why every edit goes through ensureRspListIsMutable.
             */
            private List<GetDownloadSignRspItem> rspList_ =
                    Collections.emptyList();

            /**
             * Copy-on-write step: when the ownership bit is clear, replaces the list with an
             * ArrayList copy of it and sets the bit, so later edits in the same builder reuse that
             * copy.
             */
            private void ensureRspListIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    rspList_ = new ArrayList<GetDownloadSignRspItem>(
                            rspList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Wrapped so callers cannot edit the builder's list through the returned view.
             */
            public List<GetDownloadSignRspItem> getRspListList() {
                return Collections.unmodifiableList(rspList_);
            }

            public int getRspListCount() {
                return rspList_.size();
            }

            public GetDownloadSignRspItem getRspList(int index) {
                return rspList_.get(index);
            }

            /**
             * Rejects null with NullPointerException; the index must name an existing item,
             * otherwise the list throws IndexOutOfBoundsException.
             */
            public Builder setRspList(int index,
                    GetDownloadSignRspItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRspListIsMutable();
                rspList_.set(index, value);

                return this;
            }

            /**
             * Calls build() on the item builder, so an item missing a required field throws here
             * rather than later at the outer build.
             */
            public Builder setRspList(int index,
                    GetDownloadSignRspItem.Builder builderForValue) {
                ensureRspListIsMutable();
                rspList_.set(index, builderForValue.build());

                return this;
            }

            public Builder addRspList(GetDownloadSignRspItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRspListIsMutable();
                rspList_.add(value);

                return this;
            }

            /**
             * Inserts before the item at index and shifts later items right; an index equal to the
             * current count appends.
             */
            public Builder addRspList(int index,
                    GetDownloadSignRspItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureRspListIsMutable();
                rspList_.add(index, value);

                return this;
            }

            public Builder addRspList(
                    GetDownloadSignRspItem.Builder builderForValue) {
                ensureRspListIsMutable();
                rspList_.add(builderForValue.build());

                return this;
            }

            public Builder addRspList(int index,
                    GetDownloadSignRspItem.Builder builderForValue) {
                ensureRspListIsMutable();
                rspList_.add(index, builderForValue.build());

                return this;
            }

            /**
             * Appends every element of values at the end, in iteration order, after taking
             * ownership of the list.
             */
            public Builder addAllRspList(
                    Iterable<? extends GetDownloadSignRspItem> values) {
                ensureRspListIsMutable();
                AbstractMessageLite.Builder.addAll(values,
                        rspList_);

                return this;
            }

            /**
             * Resets only the item list to the shared empty list; unknown fields are kept.
             */
            public Builder clearRspList() {
                rspList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            /**
             * Removes the item at index and shifts later items left; an index out of range throws
             * from the list.
             */
            public Builder removeRspList(int index) {
                ensureRspListIsMutable();
                rspList_.remove(index);

                return this;
            }
        }
        /**
         * Builds messages through the parsing constructor; parsePartialFrom performs no
         * required-field check, and the parseFrom methods of AbstractParser add that check.
         */
        public static com.google.protobuf.Parser<GetDownloadSignRsp> PARSER =
                new AbstractParser<GetDownloadSignRsp>() {
                    public GetDownloadSignRsp parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetDownloadSignRsp(input,
                                extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
    }

    /**
     * Read-only accessors shared by GetDownloadSignReq and its Builder for the repeated request
     * item list.
     */
    public interface GetDownloadSignReqOrBuilder extends
            MessageLiteOrBuilder {

        List<GetDownloadSignReqItem> getReqListList();

        GetDownloadSignReqItem getReqList(int index);

        int getReqListCount();
    }

    /**
     * Immutable request message carrying a repeated list of GetDownloadSignReqItem under field
     * number 1; it mirrors GetDownloadSignRsp in parsing, building and serialization, with request
     * items in place of response items.
     */
    public static final class GetDownloadSignReq extends
            GeneratedMessageLite implements GetDownloadSignReqOrBuilder {
        /**
         * Empty request returned by getDefaultInstance; the static block fills its list through
         * initFields after the noInit constructor leaves it null.
         */
        private static final GetDownloadSignReq defaultInstance;

        static {
            defaultInstance = new GetDownloadSignReq(true);
            defaultInstance.initFields();
        }

        /**
         * Bytes of fields other than field 1, kept so writeTo can emit them again after the
         * request items.
         */
        private final ByteString unknownFields;
        private int memoizedSerializedSize;
        private byte memoizedIsInitialized;
        /**
         * Reads each field 1 entry as a GetDownloadSignReqItem and appends it to reqList_; other
         * tags go to the unknown field buffer.
         */
        private GetDownloadSignReq(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            // Set once the first field 1 entry has allocated a fresh ArrayList, so that later
            // entries append to the same list.
            int mutable_bitField0_ = 0;
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
                    .newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // A zero tag means the input is exhausted and ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Field 1, wire type 2: tag 10. Entries are appended in the order they
                        // appear on the wire, and entries need not be contiguous.
                        case 10: {
                            if ((mutable_bitField0_ & 0x00000001) != 0x00000001) {
                                reqList_ = new ArrayList<GetDownloadSignReqItem>();
                                mutable_bitField0_ |= 0x00000001;
                            }
                            // Each item is parsed with its own PARSER inside the length limit read
                            // from the stream.
                            reqList_.add(input.readMessage(
                                    GetDownloadSignReqItem.PARSER,
                                    extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partially read request travels with the exception for Builder.mergeFrom to
                // recover.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Freezes the list only when this parse allocated one; otherwise reqList_ is still
                // the immutable empty list.
                if (((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                    reqList_ = Collections.unmodifiableList(reqList_);
                }
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // Should not happen
                } finally {
                    // The final field is assigned here so that even a failed parse leaves a usable
                    // partial message.
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        private GetDownloadSignReq(
                GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance; it sets no list until initFields runs.
         */
        private GetDownloadSignReq(boolean noInit) {
            this.memoizedSerializedSize = -1;
            this.memoizedIsInitialized = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetDownloadSignReq getDefaultInstance() {
            return defaultInstance;
        }

        public static final int REQLIST_FIELD_NUMBER = 1;
        private List<GetDownloadSignReqItem> reqList_;

        /**
         * Returns the stored list directly; it is the empty list or an unmodifiable wrapper, so it
         * cannot be changed through this reference.
         */
        public List<GetDownloadSignReqItem> getReqListList() {
            return reqList_;
        }

        public GetDownloadSignReqItem getReqList(int index) {
            return reqList_.get(index);
        }

        public int getReqListCount() {
            return reqList_.size();
        }

        public List<? extends com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItemOrBuilder> getReqListOrBuilderList() {
            return reqList_;
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItemOrBuilder getReqListOrBuilder(
                int index) {
            return reqList_.get(index);
        }

        /**
         * Makes an absent field 1 read as a zero-length list rather than null.
         */
        private void initFields() {
            reqList_ = Collections.emptyList();
        }

        /**
         * Cached after the first call; true when every request item has fileId, bossHost and md5,
         * so a request with no items is initialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            for (int i = 0; i < getReqListCount(); i++) {
                if (!getReqList(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            // Fills the size caches before writing, since writeMessage needs each item's size for
            // its length prefix.
            getSerializedSize();
            for (int i = 0; i < reqList_.size(); i++) {
                output.writeMessage(1, reqList_.get(i));
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Example: three items of 40 bytes each cost 1 tag byte, 1 length byte and 40 bytes
         * apiece, so 3 × 42 = 126, plus the unknown field bytes; the total is cached.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            for (int i = 0; i < reqList_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1,
                        reqList_.get(i));
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Delegates to PARSER; parse errors and a failed required-field check both surface as
         * InvalidProtocolBufferException.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * The stream must start with a varint byte count for this message; only that many bytes
         * are consumed.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetDownloadSignReq> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every item and unknown field of the prototype into a fresh builder.
         */
        public static Builder newBuilder(
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for GetDownloadSignReq, using the same copy-on-write scheme as the
         * response builder: bit 0x1 set means reqList_ is owned and editable.
         */
        public static final class Builder
                extends
                GeneratedMessageLite.Builder<com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq, Builder>
                implements com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {

            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Drops every item and the ownership flag; the next edit starts from a new ArrayList.
             */
            public Builder clear() {
                super.clear();
                reqList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                return this;
            }

            /**
             * Goes through buildPartial, so the current list becomes shared and both builders copy
             * it before their next edit.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq getDefaultInstanceForType() {
                return com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq
                        .getDefaultInstance();
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq build() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * The built request and this builder share the frozen list; clearing the ownership bit
             * forces a copy before this builder can change it again.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq buildPartial() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq result = new com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq(
                        this);
                int from_bitField0_ = bitField0_;
                if (((bitField0_ & 0x00000001) == 0x00000001)) {
                    reqList_ = Collections.unmodifiableList(reqList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.reqList_ = reqList_;
                return result;
            }

            /**
             * Merging the default instance returns early because it contributes neither items nor
             * unknown bytes.
             */
            public Builder mergeFrom(
                    com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq other) {
                if (other == com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq
                        .getDefaultInstance())
                    return this;
                if (!other.reqList_.isEmpty()) {
                    // An empty builder takes the other request's list by reference; a non-empty
                    // one copies its own list if needed and appends. Example: [p] merged with [q]
                    // gives [p, q].
                    if (reqList_.isEmpty()) {
                        reqList_ = other.reqList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureReqListIsMutable();
                        reqList_.addAll(other.reqList_);
                    }

                }
                // Unknown fields accumulate: existing bytes first, then the other request's.
                setUnknownFields(getUnknownFields().concat(
                        other.unknownFields));
                return this;
            }

            public final boolean isInitialized() {
                for (int i = 0; i < getReqListCount(); i++) {
                    if (!getReqList(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Merges whatever was parsed, even when parsing fails part way, then rethrows the
             * failure to the caller.
             */
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq parsedMessage = null;
                try {
                    parsedMessage = PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReq) e
                            .getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private List<GetDownloadSignReqItem> reqList_ =
                    Collections.emptyList();

            /**
             * Copies the list into a new ArrayList the first time this builder edits it after
             * creation, clear, buildPartial or an adopting merge.
             */
            private void ensureReqListIsMutable() {
                if (!((bitField0_ & 0x00000001) == 0x00000001)) {
                    reqList_ = new ArrayList<GetDownloadSignReqItem>(
                            reqList_);
                    bitField0_ |= 0x00000001;
                }
            }

            /**
             * Read-only view, so edits must go through the builder methods that maintain the
             * ownership bit.
             */
            public List<GetDownloadSignReqItem> getReqListList() {
                return Collections.unmodifiableList(reqList_);
            }

            public int getReqListCount() {
                return reqList_.size();
            }

            public GetDownloadSignReqItem getReqList(int index) {
                return reqList_.get(index);
            }

            public Builder setReqList(int index,
                    GetDownloadSignReqItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReqListIsMutable();
                reqList_.set(index, value);

                return this;
            }

            /**
             * The item builder is built at once, which throws if it lacks fileId, bossHost or md5.
             */
            public Builder setReqList(int index,
                    GetDownloadSignReqItem.Builder builderForValue) {
                ensureReqListIsMutable();
                reqList_.set(index, builderForValue.build());

                return this;
            }

            public Builder addReqList(GetDownloadSignReqItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReqListIsMutable();
                reqList_.add(value);

                return this;
            }

            /**
             * Null items are rejected before the list is touched; the index may range from 0 to
             * the current count inclusive.
             */
            public Builder addReqList(int index,
                    GetDownloadSignReqItem value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReqListIsMutable();
                reqList_.add(index, value);

                return this;
            }

            public Builder addReqList(
                    GetDownloadSignReqItem.Builder builderForValue) {
                ensureReqListIsMutable();
                reqList_.add(builderForValue.build());

                return this;
            }

            public Builder addReqList(int index,
                    GetDownloadSignReqItem.Builder builderForValue) {
                ensureReqListIsMutable();
                reqList_.add(index, builderForValue.build());

                return this;
            }

            /**
             * Takes ownership first, then appends all given request items in iteration order.
             */
            public Builder addAllReqList(
                    Iterable<? extends GetDownloadSignReqItem> values) {
                ensureReqListIsMutable();
                AbstractMessageLite.Builder.addAll(values,
                        reqList_);

                return this;
            }

            /**
             * Empties only the request list and clears ownership; unknown bytes remain.
             */
            public Builder clearReqList() {
                reqList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);

                return this;
            }

            /**
             * The removed position closes up, so the item that followed now has the index passed
             * in.
             */
            public Builder removeReqList(int index) {
                ensureReqListIsMutable();
                reqList_.remove(index);

                return this;
            }
        }
        /**
         * Parser for requests; it reads without checking required fields, leaving that to the
         * parseFrom methods.
         */
        public static com.google.protobuf.Parser<GetDownloadSignReq> PARSER =
                new AbstractParser<GetDownloadSignReq>() {
                    public GetDownloadSignReq parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetDownloadSignReq(input,
                                extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;

    }

    /**
     * Read-only accessors for a response item; each string field comes with a presence check, a
     * decoded String getter and a raw ByteString getter.
     */
    public interface GetDownloadSignRspItemOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasFileId();

        String getFileId();

        ByteString getFileIdBytes();

        boolean hasSign();

        String getSign();

        ByteString getSignBytes();

        boolean hasDownloadUrl();

        String getDownloadUrl();

        ByteString getDownloadUrlBytes();
    }

    /**
     * Immutable response item with three length-delimited string fields: fileId (1), sign (2) and
     * downloadUrl (3); isInitialized requires all three to be present.
     */
    public static final class GetDownloadSignRspItem extends
            GeneratedMessageLite implements GetDownloadSignRspItemOrBuilder {
        /**
         * Default item whose three strings are "" and whose presence bits are all clear.
         */
        private static final GetDownloadSignRspItem defaultInstance;

        static {
            defaultInstance = new GetDownloadSignRspItem(true);
            defaultInstance.initFields();
        }

        /**
         * Bytes of unrecognised fields in this item, emitted again after the three known fields.
         */
        private final ByteString unknownFields;
        /**
         * -1 unchecked, 0 missing a required field, 1 all three fields present.
         */
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Parsing constructor: each known tag stores the field's raw bytes and sets its presence
         * bit; strings are decoded only when a getter asks for them.
         */
        private GetDownloadSignRspItem(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
                    .newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // Zero marks the end of the item's bytes, which for a nested item is the limit
                    // set by the enclosing readMessage.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 as a length-delimited value: (1 << 3) | 2.
                        case 10: {
                            // Stored as a ByteString; if field 1 occurs more than once, each read
                            // overwrites the previous value, so the last one wins.
                            fileId_ = input.readBytes();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2: (2 << 3) | 2 = 18.
                        case 18: {
                            sign_ = input.readBytes();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field 3 with wire type 2: (3 << 3) | 2 = 26.
                        case 26: {
                            downloadUrl_ = input.readBytes();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The item read so far, with whichever fields were reached, is attached to the
                // exception.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Flushes and captures unknown bytes whether or not parsing succeeded.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // Should not happen
                } finally {
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Called by Builder.buildPartial, which then copies the three values and the presence bits
         * into the new item.
         */
        private GetDownloadSignRspItem(
                GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only for the default instance; initFields then sets the three strings to "".
         */
        private GetDownloadSignRspItem(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetDownloadSignRspItem getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x1 fileId, 0x2 sign, 0x4 downloadUrl; writeTo, getSerializedSize and
         * isInitialized all read them.
         */
        private int bitField0_;

        public static final int FILEID_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString; the getters below convert between the two and
         * cache the result.
         */
        private Object fileId_;

        /**
         * True only when field 1 was parsed or copied from a builder where it was set; an
         * explicitly set empty string still counts as present.
         */
        public boolean hasFileId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes stored bytes as UTF-8 on first use; the String is cached only when the bytes are
         * valid UTF-8, so invalid bytes keep their exact original form for re-serialization and
         * are decoded again on each call.
         */
        public String getFileId() {
            Object ref = fileId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    fileId_ = s;
                }
                return s;
            }
        }

        /**
         * Encodes a cached String back to UTF-8 bytes and caches the ByteString in its place, so
         * repeated serialization does not re-encode.
         */
        public ByteString getFileIdBytes() {
            Object ref = fileId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fileId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SIGN_FIELD_NUMBER = 2;
        private Object sign_;

        public boolean hasSign() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Same lazy decode as getFileId: valid UTF-8 is cached as a String, invalid bytes are left
         * as they are.
         */
        public String getSign() {
            Object ref = sign_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sign_ = s;
                }
                return s;
            }
        }

        /**
         * Returns the bytes for field 2, encoding and caching them when the value is currently a
         * String.
         */
        public ByteString getSignBytes() {
            Object ref = sign_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                sign_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DOWNLOADURL_FIELD_NUMBER = 3;
        private Object downloadUrl_;

        public boolean hasDownloadUrl() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Decodes field 3 on demand and keeps the String only for valid UTF-8 input.
         */
        public String getDownloadUrl() {
            Object ref = downloadUrl_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    downloadUrl_ = s;
                }
                return s;
            }
        }

        /**
         * Supplies field 3 as bytes for writeTo and getSerializedSize, replacing a String value
         * with its encoded form.
         */
        public ByteString getDownloadUrlBytes() {
            Object ref = downloadUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                downloadUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets all three values to "" so getters on an item missing a field return an empty string
         * rather than null.
         */
        private void initFields() {
            fileId_ = "";
            sign_ = "";
            downloadUrl_ = "";
        }

        /**
         * Checks presence in field order and caches the answer. Example: fileId and sign present
         * but downloadUrl absent fails at the third check, stores 0 and returns false.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasFileId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSign()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDownloadUrl()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes only fields whose presence bit is set, in field number order 1, 2, 3, then the
         * unknown bytes.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getFileIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getSignBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getDownloadUrlBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Each present field costs a tag byte, a varint length and its bytes. Example: fileId
         * "abc" costs 1+1+3 = 5, a 10-byte sign 1+1+10 = 12, and a 150-byte downloadUrl 1+2+150 =
         * 153, so 170 in all before unknown bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1,
                        getFileIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2,
                        getSignBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3,
                        getDownloadUrlBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Delegates to PARSER; an item missing any of its three fields is rejected by these
         * non-partial forms.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetDownloadSignRspItem> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Starts a builder with the prototype's present fields copied in.
         */
        public static Builder newBuilder(
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for a response item; setters mark presence, clear methods unmark it, and
         * build() refuses an item with any field unset.
         */
        public static final class Builder
                extends
                GeneratedMessageLite.Builder<com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem, Builder>
                implements com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItemOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {

            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all three values to "" and clears all three presence bits, so the builder
             * again fails build() until each field is set.
             */
            public Builder clear() {
                super.clear();
                fileId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                sign_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                downloadUrl_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            /**
             * Builds a partial item from the current state and merges it into a new builder,
             * copying values and presence bits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem getDefaultInstanceForType() {
                return com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem
                        .getDefaultInstance();
            }

            /**
             * Throws UninitializedMessageException naming the missing fields when any presence bit
             * is clear.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem build() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied whether or not their bit is set, so an unset field carries "" into
             * the item, but its presence bit stays clear and writeTo skips it.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem buildPartial() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem result = new com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem(
                        this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.fileId_ = fileId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.sign_ = sign_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.downloadUrl_ = downloadUrl_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Only fields present in the other item overwrite this builder's values. Example: a
             * builder with sign "s1" merged with an item holding only fileId "f" ends with fileId
             * "f" and sign "s1".
             */
            public Builder mergeFrom(
                    com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem other) {
                if (other == com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem
                        .getDefaultInstance())
                    return this;
                if (other.hasFileId()) {
                    bitField0_ |= 0x00000001;
                    // Copies the stored reference as is, String or ByteString, without converting
                    // it.
                    fileId_ = other.fileId_;

                }
                if (other.hasSign()) {
                    bitField0_ |= 0x00000002;
                    sign_ = other.sign_;

                }
                if (other.hasDownloadUrl()) {
                    bitField0_ |= 0x00000004;
                    downloadUrl_ = other.downloadUrl_;

                }
                // Appends the other item's unknown bytes after this builder's.
                setUnknownFields(getUnknownFields().concat(
                        other.unknownFields));
                return this;
            }

            /**
             * Same three presence checks as the item's isInitialized, recomputed on each call
             * because builder state changes.
             */
            public final boolean isInitialized() {
                if (!hasFileId()) {

                    return false;
                }
                if (!hasSign()) {

                    return false;
                }
                if (!hasDownloadUrl()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses a partial item and merges it in; on failure the fields read before the error
             * are merged before the exception propagates.
             */
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem parsedMessage = null;
                try {
                    parsedMessage = PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignRspItem) e
                            .getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Presence bits for the builder, using the same masks as the built item: 0x1, 0x2,
             * 0x4.
             */
            private int bitField0_;

            private Object fileId_ = "";

            public boolean hasFileId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Builder-side lazy decode; a value set through setFileIdBytes is decoded here, and
             * cached only when it is valid UTF-8.
             */
            public String getFileId() {
                Object ref = fileId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        fileId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Null is rejected; any other String, including "", marks fileId as present.
             */
            public Builder setFileId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                fileId_ = value;

                return this;
            }

            /**
             * Restores the default "" and clears presence, so build() fails until fileId is set
             * again.
             */
            public Builder clearFileId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                fileId_ = getDefaultInstance().getFileId();

                return this;
            }

            public ByteString getFileIdBytes() {
                Object ref = fileId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    fileId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores the bytes as given without checking UTF-8; getFileId decodes them later and
             * writeTo sends them unchanged.
             */
            public Builder setFileIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                fileId_ = value;

                return this;
            }

            private Object sign_ = "";

            public boolean hasSign() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getSign() {
                Object ref = sign_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        sign_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets field 2 and its presence bit; null throws NullPointerException before anything
             * changes.
             */
            public Builder setSign(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sign_ = value;

                return this;
            }

            /**
             * Unmarks sign and puts back the default empty value taken from the default instance.
             */
            public Builder clearSign() {
                bitField0_ = (bitField0_ & ~0x00000002);
                sign_ = getDefaultInstance().getSign();

                return this;
            }

            public ByteString getSignBytes() {
                Object ref = sign_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    sign_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Raw-byte setter for sign; the bytes are written to the wire unchanged.
             */
            public Builder setSignBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                sign_ = value;

                return this;
            }

            private Object downloadUrl_ = "";

            public boolean hasDownloadUrl() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getDownloadUrl() {
                Object ref = downloadUrl_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        downloadUrl_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Marks downloadUrl present; without this or setDownloadUrlBytes, build() throws.
             */
            public Builder setDownloadUrl(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                downloadUrl_ = value;

                return this;
            }

            /**
             * Unmarks downloadUrl and resets it to "".
             */
            public Builder clearDownloadUrl() {
                bitField0_ = (bitField0_ & ~0x00000004);
                downloadUrl_ = getDefaultInstance().getDownloadUrl();

                return this;
            }

            public ByteString getDownloadUrlBytes() {
                Object ref = downloadUrl_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    downloadUrl_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores field 3 as raw bytes; getDownloadUrl decodes them on first read.
             */
            public Builder setDownloadUrlBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                downloadUrl_ = value;

                return this;
            }
        }
        /**
         * Creates items through the parsing constructor, with no presence check for the three
         * fields.
         */
        public static com.google.protobuf.Parser<GetDownloadSignRspItem> PARSER =
                new AbstractParser<GetDownloadSignRspItem>() {
                    public GetDownloadSignRspItem parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetDownloadSignRspItem(input,
                                extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;

    }

    /**
     * Read-only accessors for a request item: fileId, bossHost and md5, each with presence, String
     * and ByteString forms.
     */
    public interface GetDownloadSignReqItemOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasFileId();

        String getFileId();

        ByteString getFileIdBytes();

        boolean hasBossHost();

        String getBossHost();

        ByteString getBossHostBytes();

        boolean hasMd5();

        String getMd5();

        ByteString getMd5Bytes();
    }

    /**
     * Immutable request item with three length-delimited string fields: fileId (1), bossHost (2)
     * and md5 (3); like the response item, all three must be present to pass isInitialized.
     */
    public static final class GetDownloadSignReqItem extends
            GeneratedMessageLite implements GetDownloadSignReqItemOrBuilder {
        /**
         * Default request item: three empty strings, no presence bits, no unknown bytes.
         */
        private static final GetDownloadSignReqItem defaultInstance;

        static {
            defaultInstance = new GetDownloadSignReqItem(true);
            defaultInstance.initFields();
        }

        private final ByteString unknownFields;
        private byte memoizedIsInitialized = -1;
        private int memoizedSerializedSize = -1;
        /**
         * Reads the three known tags into raw byte values and sets the matching presence bits; any
         * other tag is preserved in unknownFields.
         */
        private GetDownloadSignReqItem(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
                    .newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry,
                                    tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1, length-delimited; a later repeat replaces the earlier
                        // value.
                        case 10: {
                            fileId_ = input.readBytes();
                            bitField0_ |= 0x00000001;
                            break;
                        }
                        // Tag 18 is field 2, length-delimited, stored as bytes until read.
                        case 18: {
                            bossHost_ = input.readBytes();
                            bitField0_ |= 0x00000002;
                            break;
                        }
                        // Tag 26 is field 3, length-delimited, stored as bytes until read.
                        case 26: {
                            md5_ = input.readBytes();
                            bitField0_ |= 0x00000004;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Parse failure carries this partial item, with whatever fields had been read.
                throw e.setUnfinishedMessage(this);
            } catch (java.io.IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // The flush comes before the unknown bytes are captured, so all copied unknown
                // fields end up in unknownFields.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (java.io.IOException e) {
                    // Should not happen
                } finally {
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        private GetDownloadSignReqItem(
                GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        private GetDownloadSignReqItem(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        public static GetDownloadSignReqItem getDefaultInstance() {
            return defaultInstance;
        }

        /**
         * Presence bits: 0x1 fileId, 0x2 bossHost, 0x4 md5.
         */
        private int bitField0_;

        public static final int FILEID_FIELD_NUMBER = 1;
        /**
         * String or ByteString, switched lazily by getFileId and getFileIdBytes.
         */
        private Object fileId_;

        public boolean hasFileId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * Decodes the stored bytes and caches the String only when they are valid UTF-8.
         */
        public String getFileId() {
            Object ref = fileId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    fileId_ = s;
                }
                return s;
            }
        }

        public ByteString getFileIdBytes() {
            Object ref = fileId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                fileId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int BOSSHOST_FIELD_NUMBER = 2;
        private Object bossHost_;

        public boolean hasBossHost() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * Decodes bossHost on demand; invalid UTF-8 stays as bytes and is decoded anew each call.
         */
        public String getBossHost() {
            Object ref = bossHost_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    bossHost_ = s;
                }
                return s;
            }
        }

        /**
         * Converts a String bossHost to UTF-8 bytes once and keeps the bytes for later writes.
         */
        public ByteString getBossHostBytes() {
            Object ref = bossHost_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                bossHost_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MD5_FIELD_NUMBER = 3;
        private Object md5_;

        public boolean hasMd5() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * Lazy UTF-8 decode of field 3 with the same caching rule as the other string getters.
         */
        public String getMd5() {
            Object ref = md5_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    md5_ = s;
                }
                return s;
            }
        }

        /**
         * Field 3 as bytes, encoding and caching a String value if needed.
         */
        public ByteString getMd5Bytes() {
            Object ref = md5_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                md5_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * All three fields default to "", so getters on a partially parsed item return empty
         * strings rather than null.
         */
        private void initFields() {
            fileId_ = "";
            bossHost_ = "";
            md5_ = "";
        }

        /**
         * True only when fileId, bossHost and md5 are all present; the first missing one sets the
         * cache to 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasFileId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasBossHost()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasMd5()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Emits present fields as 1, 2, 3 followed by unknown bytes; a field whose bit is clear is
         * left out even if its value is non-empty.
         */
        public void writeTo(CodedOutputStream output)
                throws java.io.IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getFileIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getBossHostBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getMd5Bytes());
            }
            output.writeRawBytes(unknownFields);
        }

        /**
         * Example: a 32-byte md5 costs 1+1+32 = 34; a 200-byte bossHost costs 1+2+200 = 203, since
         * lengths of 128 or more need a two-byte varint.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream.computeBytesSize(1,
                        getFileIdBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream.computeBytesSize(2,
                        getBossHostBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream.computeBytesSize(3,
                        getMd5Bytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        protected Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * PARSER-backed entry point; an item missing any of the three fields makes the non-partial
         * parse throw.
         */
        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return PARSER.parseFrom(input);
        }

        public static com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem getDefaultInstanceForType() {
            return defaultInstance;
        }

        public Parser<GetDownloadSignReqItem> getParserForType() {
            return PARSER;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Builder pre-filled from the prototype's present fields and unknown bytes.
         */
        public static Builder newBuilder(
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable builder for a request item; each of fileId, bossHost and md5 must be set before
         * build() succeeds.
         */
        public static final class Builder
                extends
                GeneratedMessageLite.Builder<com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem, Builder>
                implements com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItemOrBuilder {
            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {

            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Clears all three values to "" and their presence bits, and clears unknown bytes
             * through super.clear().
             */
            public Builder clear() {
                super.clear();
                fileId_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                bossHost_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                md5_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem getDefaultInstanceForType() {
                return com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem
                        .getDefaultInstance();
            }

            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem build() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies values unconditionally and presence bits one by one into a fresh item,
             * without any required-field check.
             */
            public com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem buildPartial() {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem result = new com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem(
                        this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.fileId_ = fileId_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.bossHost_ = bossHost_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.md5_ = md5_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Overwrites only the fields the other item has; absent fields in the other item leave
             * this builder's values and bits untouched.
             */
            public Builder mergeFrom(
                    com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem other) {
                if (other == com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem
                        .getDefaultInstance())
                    return this;
                if (other.hasFileId()) {
                    bitField0_ |= 0x00000001;
                    fileId_ = other.fileId_;

                }
                if (other.hasBossHost()) {
                    bitField0_ |= 0x00000002;
                    bossHost_ = other.bossHost_;

                }
                if (other.hasMd5()) {
                    bitField0_ |= 0x00000004;
                    md5_ = other.md5_;

                }
                setUnknownFields(getUnknownFields().concat(
                        other.unknownFields));
                return this;
            }

            /**
             * Recomputed on each call; false as soon as one of the three fields is unset.
             */
            public final boolean isInitialized() {
                if (!hasFileId()) {

                    return false;
                }
                if (!hasBossHost()) {

                    return false;
                }
                if (!hasMd5()) {

                    return false;
                }
                return true;
            }

            /**
             * Recovers partial input on a parse error by merging it before rethrowing.
             */
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem parsedMessage = null;
                try {
                    parsedMessage = PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (com.baidu.im.frame.pb.ProGetDownloadSign.GetDownloadSignReqItem) e
                            .getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            private Object fileId_ = "";

            public boolean hasFileId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * Decodes bytes set through setFileIdBytes or copied from a parsed item, caching valid
             * UTF-8 as a String.
             */
            public String getFileId() {
                Object ref = fileId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        fileId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets fileId and marks it present; a null argument throws before either happens.
             */
            public Builder setFileId(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                fileId_ = value;

                return this;
            }

            /**
             * Clears fileId's presence bit and resets it to the default item's "".
             */
            public Builder clearFileId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                fileId_ = getDefaultInstance().getFileId();

                return this;
            }

            public ByteString getFileIdBytes() {
                Object ref = fileId_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    fileId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Accepts any bytes, valid UTF-8 or not, and marks fileId present.
             */
            public Builder setFileIdBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                fileId_ = value;

                return this;
            }

            private Object bossHost_ = "";

            public boolean hasBossHost() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            public String getBossHost() {
                Object ref = bossHost_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        bossHost_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets bossHost and marks it present; null throws NullPointerException.
             */
            public Builder setBossHost(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                bossHost_ = value;

                return this;
            }

            /**
             * Makes bossHost absent again, so build() throws until it is set.
             */
            public Builder clearBossHost() {
                bitField0_ = (bitField0_ & ~0x00000002);
                bossHost_ = getDefaultInstance().getBossHost();

                return this;
            }

            public ByteString getBossHostBytes() {
                Object ref = bossHost_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    bossHost_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Raw-byte form of setBossHost; no encoding check is made.
             */
            public Builder setBossHostBytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                bossHost_ = value;

                return this;
            }

            private Object md5_ = "";

            public boolean hasMd5() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            public String getMd5() {
                Object ref = md5_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        md5_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * Sets md5 as a String and marks field 3 present.
             */
            public Builder setMd5(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                md5_ = value;

                return this;
            }

            /**
             * Removes md5's presence and restores the empty default.
             */
            public Builder clearMd5() {
                bitField0_ = (bitField0_ & ~0x00000004);
                md5_ = getDefaultInstance().getMd5();

                return this;
            }

            public ByteString getMd5Bytes() {
                Object ref = md5_;
                if (ref instanceof String) {
                    ByteString b = ByteString.copyFromUtf8((String) ref);
                    md5_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * Stores md5 bytes as given and marks field 3 present.
             */
            public Builder setMd5Bytes(ByteString value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                md5_ = value;

                return this;
            }
        }
        /**
         * Request item parser; it reads fields into a new item and leaves the required-field check
         * to callers such as the parseFrom methods.
         */
        public static com.google.protobuf.Parser<GetDownloadSignReqItem> PARSER =
                new AbstractParser<GetDownloadSignReqItem>() {
                    public GetDownloadSignReqItem parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new GetDownloadSignReqItem(input,
                                extensionRegistry);
                    }
                };
        private static final long serialVersionUID = 0L;
    }
}
