/*
 * Defines the InformDesc protobuf-lite message, which holds two required unsigned ints (builderId
 * and openType) and two repeated lists of ObjKv.KV elements (builderArgs and openArgs). An
 * immutable InformDesc is produced either by the parsing constructor, which PARSER and every
 * static parseFrom call use, or by Builder.buildPartial. Both paths share the same field layout,
 * and they track which fields are present with a bitField0_ mask. The builder uses copy-on-write
 * lists: it can share a list with a built message until the next change, at which point it copies
 * the list into a fresh ArrayList. Field values and any unrecognised wire bytes go back out
 * through writeTo, which first computes and caches getSerializedSize.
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
import java.util.List;

public final class ObjInformDesc {
    /**
     * The private constructor keeps the outer class as a pure namespace for the message type.
     */
    private ObjInformDesc() {}

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {}

    /**
     * Both the immutable InformDesc and its Builder implement these accessors, so read-only
     * callers can accept either one.
     */
    public interface InformDescOrBuilder
            extends MessageLiteOrBuilder {

        // required uint32 builderId = 1;
        boolean hasBuilderId();
        int getBuilderId();

        // repeated KV builderArgs = 2;
        List<ObjKv.KV> getBuilderArgsList();
        ObjKv.KV getBuilderArgs(int index);
        int getBuilderArgsCount();

        // required uint32 openType = 3;
        boolean hasOpenType();
        int getOpenType();

        // repeated KV openArgs = 4;
        List<ObjKv.KV> getOpenArgsList();
        ObjKv.KV getOpenArgs(int index);
        int getOpenArgsCount();
    }

    /**
     * Instances never change after construction; the two lists are unmodifiable or empty, and the
     * presence mask is set once by the parser or by buildPartial.
     */
    public static final class InformDesc extends
            GeneratedMessageLite implements
            InformDescOrBuilder {

        /**
         * Only the field values are filled in afterwards by Builder.buildPartial; this constructor
         * just carries over the builder's unknown-field bytes.
         */
        private InformDesc(GeneratedMessageLite.Builder builder) {super(builder);
            this.unknownFields = builder.getUnknownFields();
        }
        /**
         * Only the default instance uses this constructor, and its lists stay null until the
         * static initializer at the end of the class calls initFields.
         */
        private InformDesc(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Builder.mergeFrom compares by identity against this shared default, so it can skip
         * merging an empty message.
         */
        private static final InformDesc defaultInstance = new InformDesc(true);
        public static InformDesc getDefaultInstance() {
            return defaultInstance;
        }

        public InformDesc getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Holds wire bytes for tags this message does not recognise, so that writeTo can emit them
         * again unchanged after the known fields.
         */
        private final ByteString unknownFields;
        /**
         * Reads tags until the end of input (tag 0) or an end-group tag, filling fields in
         * whatever order they appear. A repeated tag for a scalar field overwrites the value, so
         * the last one wins. Each repeated-field occurrence appends one element.
         */
        private InformDesc(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Local mask with bits 0x2 and 0x8 set once builderArgs_ or openArgs_ has been swapped
            // for a fresh ArrayList; it is separate from bitField0_, which records scalar
            // presence.
            int mutable_bitField0_ = 0;
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the stream is exhausted, which ends the loop
                        // normally.
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Unrecognised tags are copied into the unknown-field buffer; a false
                            // result means an end-group tag was read, which also stops parsing.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is (1 << 3) | 0: field 1 with varint wire type.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            builderId_ = input.readUInt32();
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2: field 2, length-delimited. The list is only
                        // allocated on the first element, so a message without any builderArgs
                        // keeps the shared empty list from initFields.
                        case 18: {
                            if (!((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                                builderArgs_ = new java.util.ArrayList<ObjKv.KV>();
                                mutable_bitField0_ |= 0x00000002;
                            }
                            builderArgs_.add(input.readMessage(ObjKv.KV.PARSER, extensionRegistry));
                            break;
                        }
                        // Tag 24 is (3 << 3) | 0: field 3 as a varint; bit 0x2 in the message mask
                        // means openType is present.
                        case 24: {
                            bitField0_ |= 0x00000002;
                            openType_ = input.readUInt32();
                            break;
                        }
                        // Tag 34 is (4 << 3) | 2: field 4, one embedded ObjKv.KV per occurrence.
                        case 34: {
                            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                                openArgs_ = new java.util.ArrayList<ObjKv.KV>();
                                mutable_bitField0_ |= 0x00000008;
                            }
                            openArgs_.add(input.readMessage(ObjKv.KV.PARSER, extensionRegistry));
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled object rides on the exception, which lets Builder.mergeFrom
                // recover whatever fields were read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message hands out
                // unmodifiable lists.
                if (((mutable_bitField0_ & 0x00000002) == 0x00000002)) {
                    builderArgs_ = java.util.Collections.unmodifiableList(builderArgs_);
                }
                if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                    openArgs_ = java.util.Collections.unmodifiableList(openArgs_);
                }
                try {
                    // Flushing pushes any buffered unknown-field bytes into unknownFieldsOutput
                    // before they are captured as a ByteString.
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                } finally {
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }
        /**
         * Each parse goes through the parsing constructor; the library's parseFrom variants also
         * reject a result whose isInitialized check fails.
         */
        public static Parser<InformDesc> PARSER =
                new AbstractParser<InformDesc>() {
                    public InformDesc parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new InformDesc(input, extensionRegistry);
                    }
                };

        @java.lang.Override
        public Parser<InformDesc> getParserForType() {
            return PARSER;
        }

        /**
         * Message presence mask: 0x1 means builderId was set and 0x2 means openType was set. The
         * Builder uses 0x4 for openType, and buildPartial remaps it.
         */
        private int bitField0_;
        // required uint32 builderId = 1;
        public static final int BUILDERID_FIELD_NUMBER = 1;
        private int builderId_;
        /**
         * Distinguishes an explicit 0 from an absent field, because getBuilderId returns 0 in both
         * cases.
         */
        public boolean hasBuilderId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }
        public int getBuilderId() {
            return builderId_;
        }

        // repeated KV builderArgs = 2;
        public static final int BUILDERARGS_FIELD_NUMBER = 2;
        private List<ObjKv.KV> builderArgs_;
        /**
         * Returns the internal list directly; it is already unmodifiable or the shared empty list,
         * so callers cannot alter the message.
         */
        public List<ObjKv.KV> getBuilderArgsList() {
            return builderArgs_;
        }
        public List<? extends ObjKv.KVOrBuilder>
                getBuilderArgsOrBuilderList() {
            return builderArgs_;
        }
        /**
         * Never null: initFields or the parser always installs a list.
         */
        public int getBuilderArgsCount() {
            return builderArgs_.size();
        }
        public ObjKv.KV getBuilderArgs(int index) {
            return builderArgs_.get(index);
        }
        public ObjKv.KVOrBuilder getBuilderArgsOrBuilder(
                int index) {
            return builderArgs_.get(index);
        }

        // required uint32 openType = 3;
        public static final int OPENTYPE_FIELD_NUMBER = 3;
        private int openType_;
        public boolean hasOpenType() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }
        /**
         * Returns 0 when the field is absent; check hasOpenType to tell the two apart.
         */
        public int getOpenType() {
            return openType_;
        }

        // repeated KV openArgs = 4;
        public static final int OPENARGS_FIELD_NUMBER = 4;
        private List<ObjKv.KV> openArgs_;
        public List<ObjKv.KV> getOpenArgsList() {
            return openArgs_;
        }
        public List<? extends ObjKv.KVOrBuilder>
                getOpenArgsOrBuilderList() {
            return openArgs_;
        }
        public int getOpenArgsCount() {
            return openArgs_.size();
        }
        public ObjKv.KV getOpenArgs(int index) {
            return openArgs_.get(index);
        }
        public ObjKv.KVOrBuilder getOpenArgsOrBuilder(
                int index) {
            return openArgs_.get(index);
        }

        /**
         * Sets default values before parsing begins, so that any field missing from the input
         * reads as 0 or as an empty list instead of null.
         */
        private void initFields() {
            builderId_ = 0;
            builderArgs_ = java.util.Collections.emptyList();
            openType_ = 0;
            openArgs_ = java.util.Collections.emptyList();
        }
        /**
         * Cache for isInitialized: -1 means not yet computed, 1 means valid, 0 means a required
         * field is missing. This is sound only because the message is immutable.
         */
        private byte memoizedIsInitialized = -1;
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // Both scalar fields must be present. For example, a message parsed from only tag 8
            // with value 5 has builderId 5, but it fails here because openType was never read.
            if (!hasBuilderId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasOpenType()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // Each nested element must also pass its own isInitialized check, so a single
            // incomplete ObjKv.KV makes the whole message invalid.
            for (int i = 0; i < getBuilderArgsCount(); i++) {
                if (!getBuilderArgs(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i = 0; i < getOpenArgsCount(); i++) {
                if (!getOpenArgs(i).isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field-number order, using the same presence checks as
         * getSerializedSize.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Calling this first fills in the size caches down the message tree, which the length
            // prefixes that writeMessage emits for each nested element depend on.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, builderId_);
            }
            for (int i = 0; i < builderArgs_.size(); i++) {
                output.writeMessage(2, builderArgs_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeUInt32(3, openType_);
            }
            for (int i = 0; i < openArgs_.size(); i++) {
                output.writeMessage(4, openArgs_.get(i));
            }
            // Unknown bytes are written raw, with no re-tagging, since they already hold their
            // original tags.
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;
        /**
         * The result is memoized because the message cannot change. For example, builderId 5 and
         * openType 1 with empty lists and no unknown bytes give 2 + 2 = 4: one tag byte plus one
         * varint byte for each field.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, builderId_);
            }
            for (int i = 0; i < builderArgs_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(2, builderArgs_.get(i));
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeUInt32Size(3, openType_);
            }
            for (int i = 0; i < openArgs_.size(); i++) {
                size += CodedOutputStream
                        .computeMessageSize(4, openArgs_.get(i));
            }
            // Unknown fields add their exact byte length, which matches the raw write in writeTo.
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;
        /**
         * Java serialization is handed off to the superclass's replacement object, which
         * serialises the message through its own protobuf encoding.
         */
        @java.lang.Override
        protected java.lang.Object writeReplace()
                throws java.io.ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom and parseDelimitedFrom overload simply delegates to PARSER, so all of
         * them share the same parsing and validation rules.
         */
        public static InformDesc parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static InformDesc parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static InformDesc parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }
        public static InformDesc parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }
        public static InformDesc parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static InformDesc parseFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }
        /**
         * Reads a varint length prefix first, then parses exactly that many bytes, which lets
         * several messages sit one after another in a single stream.
         */
        public static InformDesc parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input);
        }
        public static InformDesc parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }
        public static InformDesc parseFrom(
                CodedInputStream input)
                throws java.io.IOException {
            return PARSER.parseFrom(input);
        }
        public static InformDesc parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies the prototype's fields into a fresh builder through mergeFrom; any lists are
         * shared until the builder next changes them.
         */
        public static Builder newBuilder(InformDesc prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * A mutable builder that accumulates field values and then produces an immutable
         * InformDesc through build or buildPartial.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        InformDesc, Builder>
                implements InformDescOrBuilder {
            // Construct using ObjInformDesc.InformDesc.newBuilder()
            private Builder() {
                maybeForceBuilderInitialization();
            }

            /**
             * This hook is empty, because nothing inside the builder needs to be created eagerly.
             */
            private void maybeForceBuilderInitialization() {
            }
            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets all four fields and clears every mask bit, including the list-ownership bits,
             * so the next list change starts from a fresh copy.
             */
            public Builder clear() {
                super.clear();
                builderId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                builderArgs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                openType_ = 0;
                bitField0_ = (bitField0_ & ~0x00000004);
                openArgs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                return this;
            }

            /**
             * Takes a snapshot through buildPartial and merges it into a new builder, so the two
             * builders go on independently.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public InformDesc getDefaultInstanceForType() {
                return InformDesc.getDefaultInstance();
            }

            /**
             * Unlike buildPartial, throws if either required scalar is absent or any nested
             * element is incomplete.
             */
            public InformDesc build() {
                InformDesc result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies builder state into a new message without validation, remapping the builder's
             * mask to the message's. For example, with builderId and openType set, the builder
             * mask is 0x1 | 0x4 = 0x5, and it becomes 0x1 | 0x2 = 0x3 on the message.
             */
            public InformDesc buildPartial() {
                InformDesc result = new InformDesc(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.builderId_ = builderId_;
                // Freezing the list and clearing its ownership bit lets the message and the
                // builder share one list safely; the builder's next change copies it first.
                if (((bitField0_ & 0x00000002) == 0x00000002)) {
                    builderArgs_ = java.util.Collections.unmodifiableList(builderArgs_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.builderArgs_ = builderArgs_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.openType_ = openType_;
                if (((bitField0_ & 0x00000008) == 0x00000008)) {
                    openArgs_ = java.util.Collections.unmodifiableList(openArgs_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.openArgs_ = openArgs_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Scalars present in other overwrite this builder's values. Lists are appended, and
             * unknown bytes are concatenated after the builder's own.
             */
            public Builder mergeFrom(InformDesc other) {
                if (other == InformDesc.getDefaultInstance()) return this;
                if (other.hasBuilderId()) {
                    setBuilderId(other.getBuilderId());
                }
                // When this builder's list is empty it just adopts other's list and marks it as
                // not owned. For example, merging two elements into an empty builder shares
                // other's list, and a later addBuilderArgs call copies both elements before
                // appending.
                if (!other.builderArgs_.isEmpty()) {
                    if (builderArgs_.isEmpty()) {
                        builderArgs_ = other.builderArgs_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureBuilderArgsIsMutable();
                        builderArgs_.addAll(other.builderArgs_);
                    }

                }
                if (other.hasOpenType()) {
                    setOpenType(other.getOpenType());
                }
                if (!other.openArgs_.isEmpty()) {
                    if (openArgs_.isEmpty()) {
                        openArgs_ = other.openArgs_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureOpenArgsIsMutable();
                        openArgs_.addAll(other.openArgs_);
                    }

                }
                // The other message's unknown bytes go after the existing ones, which keeps their
                // wire order when the result is written out.
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Not memoized, because the builder can still change; the check runs through all the
             * nested elements on every call.
             */
            public final boolean isInitialized() {
                if (!hasBuilderId()) {

                    return false;
                }
                if (!hasOpenType()) {

                    return false;
                }
                for (int i = 0; i < getBuilderArgsCount(); i++) {
                    if (!getBuilderArgs(i).isInitialized()) {

                        return false;
                    }
                }
                for (int i = 0; i < getOpenArgsCount(); i++) {
                    if (!getOpenArgs(i).isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * Whatever was parsed before a failure is still merged into this builder, and then the
             * original exception is rethrown.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                InformDesc parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The parsing constructor attached the partly filled message to the exception,
                    // and the finally block below merges it.
                    parsedMessage = (InformDesc) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }
            /**
             * Builder mask: 0x1 means builderId is set, 0x2 means builderArgs_ is a private
             * mutable list, 0x4 means openType is set, and 0x8 means openArgs_ is a private
             * mutable list.
             */
            private int bitField0_;

            // required uint32 builderId = 1;
            private int builderId_ ;
            public boolean hasBuilderId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }
            public int getBuilderId() {
                return builderId_;
            }
            public Builder setBuilderId(int value) {
                bitField0_ |= 0x00000001;
                builderId_ = value;

                return this;
            }
            public Builder clearBuilderId() {
                bitField0_ = (bitField0_ & ~0x00000001);
                builderId_ = 0;

                return this;
            }

            // repeated KV builderArgs = 2;
            private List<ObjKv.KV> builderArgs_ =
                    java.util.Collections.emptyList();
            /**
             * Copy-on-write: while bit 0x2 is clear the list may be shared with a built message or
             * be the immutable empty list, so it is copied into an ArrayList before any change.
             */
            private void ensureBuilderArgsIsMutable() {
                if (!((bitField0_ & 0x00000002) == 0x00000002)) {
                    builderArgs_ = new java.util.ArrayList<ObjKv.KV>(builderArgs_);
                    bitField0_ |= 0x00000002;
                }
            }

            /**
             * Wrapped so callers cannot bypass the copy-on-write step and alter a list that a
             * built message shares.
             */
            public List<ObjKv.KV> getBuilderArgsList() {
                return java.util.Collections.unmodifiableList(builderArgs_);
            }
            public int getBuilderArgsCount() {
                return builderArgs_.size();
            }
            public ObjKv.KV getBuilderArgs(int index) {
                return builderArgs_.get(index);
            }
            /**
             * Null elements are refused, because serialising a list that contains null would fail
             * later; an index outside the current size throws from ArrayList.set.
             */
            public Builder setBuilderArgs(
                    int index, ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBuilderArgsIsMutable();
                builderArgs_.set(index, value);

                return this;
            }
            public Builder setBuilderArgs(
                    int index, ObjKv.KV.Builder builderForValue) {
                ensureBuilderArgsIsMutable();
                builderArgs_.set(index, builderForValue.build());

                return this;
            }
            /**
             * Appends to the end; the first call on a shared or empty list copies it first.
             */
            public Builder addBuilderArgs(ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBuilderArgsIsMutable();
                builderArgs_.add(value);

                return this;
            }
            public Builder addBuilderArgs(
                    int index, ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureBuilderArgsIsMutable();
                builderArgs_.add(index, value);

                return this;
            }
            public Builder addBuilderArgs(
                    ObjKv.KV.Builder builderForValue) {
                ensureBuilderArgsIsMutable();
                builderArgs_.add(builderForValue.build());

                return this;
            }
            public Builder addBuilderArgs(
                    int index, ObjKv.KV.Builder builderForValue) {
                ensureBuilderArgsIsMutable();
                builderArgs_.add(index, builderForValue.build());

                return this;
            }
            /**
             * Copies the list first, then appends every element in order; the library helper
             * throws NullPointerException on a null element.
             */
            public Builder addAllBuilderArgs(
                    Iterable<? extends ObjKv.KV> values) {
                ensureBuilderArgsIsMutable();
                AbstractMessageLite.Builder.addAll(values, builderArgs_);

                return this;
            }
            /**
             * Goes back to the shared empty list instead of clearing in place, since the current
             * list may belong to a built message.
             */
            public Builder clearBuilderArgs() {
                builderArgs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);

                return this;
            }
            /**
             * Throws IndexOutOfBoundsException when index is outside 0 to count minus 1; later
             * elements shift down one place.
             */
            public Builder removeBuilderArgs(int index) {
                ensureBuilderArgsIsMutable();
                builderArgs_.remove(index);

                return this;
            }

            // required uint32 openType = 3;
            private int openType_ ;
            /**
             * The builder keeps openType presence in bit 0x4, whereas the built message uses 0x2.
             */
            public boolean hasOpenType() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }
            public int getOpenType() {
                return openType_;
            }
            public Builder setOpenType(int value) {
                bitField0_ |= 0x00000004;
                openType_ = value;

                return this;
            }
            public Builder clearOpenType() {
                bitField0_ = (bitField0_ & ~0x00000004);
                openType_ = 0;

                return this;
            }

            // repeated KV openArgs = 4;
            private List<ObjKv.KV> openArgs_ =
                    java.util.Collections.emptyList();
            /**
             * Same copy-on-write rule as ensureBuilderArgsIsMutable, guarded by bit 0x8.
             */
            private void ensureOpenArgsIsMutable() {
                if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                    openArgs_ = new java.util.ArrayList<ObjKv.KV>(openArgs_);
                    bitField0_ |= 0x00000008;
                }
            }

            public List<ObjKv.KV> getOpenArgsList() {
                return java.util.Collections.unmodifiableList(openArgs_);
            }
            public int getOpenArgsCount() {
                return openArgs_.size();
            }
            public ObjKv.KV getOpenArgs(int index) {
                return openArgs_.get(index);
            }
            /**
             * An index at or past the current size throws from ArrayList.set; a null value is
             * refused before the list is copied.
             */
            public Builder setOpenArgs(
                    int index, ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenArgsIsMutable();
                openArgs_.set(index, value);

                return this;
            }
            public Builder setOpenArgs(
                    int index, ObjKv.KV.Builder builderForValue) {
                ensureOpenArgsIsMutable();
                openArgs_.set(index, builderForValue.build());

                return this;
            }
            public Builder addOpenArgs(ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenArgsIsMutable();
                openArgs_.add(value);

                return this;
            }
            public Builder addOpenArgs(
                    int index, ObjKv.KV value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenArgsIsMutable();
                openArgs_.add(index, value);

                return this;
            }
            public Builder addOpenArgs(
                    ObjKv.KV.Builder builderForValue) {
                ensureOpenArgsIsMutable();
                openArgs_.add(builderForValue.build());

                return this;
            }
            public Builder addOpenArgs(
                    int index, ObjKv.KV.Builder builderForValue) {
                ensureOpenArgsIsMutable();
                openArgs_.add(index, builderForValue.build());

                return this;
            }
            /**
             * Copies the list first, then appends each element; the library helper throws
             * NullPointerException on a null element.
             */
            public Builder addAllOpenArgs(
                    Iterable<? extends ObjKv.KV> values) {
                ensureOpenArgsIsMutable();
                AbstractMessageLite.Builder.addAll(values, openArgs_);

                return this;
            }
            /**
             * Clears ownership bit 0x8 as well, so a later add allocates a new list instead of
             * changing a shared one.
             */
            public Builder clearOpenArgs() {
                openArgs_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);

                return this;
            }
            public Builder removeOpenArgs(int index) {
                ensureOpenArgsIsMutable();
                openArgs_.remove(index);

                return this;
            }
        }

        static {
            // The default instance was built without initialising its fields, so this sets its
            // lists to empty before any getter can return null.
            defaultInstance.initFields();
        }
    }
}
