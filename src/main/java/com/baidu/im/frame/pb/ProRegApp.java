/*
 * Defines two protocol buffer lite message types and their builders: a request with three string
 * fields, a required nested device message and an optional nested message, and a response with an
 * optional unsigned integer and a required string. Incoming bytes go through each type's PARSER
 * into a private stream-reading constructor, which fills fields tag by tag and keeps tags it does
 * not handle as raw unknown bytes. Outgoing messages are assembled in a Builder, turned into an
 * immutable message by buildPartial or build, and written by writeTo. In every class, a bitField0_
 * integer records which fields are present, and the messages cache their validity and encoded
 * size.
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

public final class ProRegApp {
    /**
     * Holds only nested types and static members, so a private constructor keeps instances from
     * being made.
     */
    private ProRegApp() {

    }

    /**
     * Leaves the registry unchanged, because neither message type here is an extendable message
     * and there are no extensions to add.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code RegAppReq}
     */
    public static final class RegAppReq extends
            GeneratedMessageLite
            implements RegAppReqOrBuilder {
        // Use RegAppReq.newBuilder() to construct.
        private RegAppReq(GeneratedMessageLite.Builder builder) {
            super(builder);
            // Takes over whatever unknown fields the builder collected, so a message built from a
            // builder that merged parsed input still writes back bytes this class does not
            // recognise.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only by the static initialiser for the default instance. The field values stay null
         * until initFields runs there, and bitField0_ is zero, so no field counts as present.
         */
        private RegAppReq(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared singleton with every presence bit clear and every field at its default.
         * Builder.mergeFrom compares against it by identity to skip merging an empty message.
         */
        private static final RegAppReq defaultInstance;

        public static RegAppReq getDefaultInstance() {
            return defaultInstance;
        }

        public RegAppReq getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Raw encoded bytes for every tag the parser did not handle. They are counted in
         * getSerializedSize and appended after the known fields in writeTo, so they survive a
         * parse and reserialise round trip.
         */
        private final ByteString unknownFields;

        /**
         * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
         * false. Each recognised tag sets its presence bit and stores the value. If the same field
         * appears twice, a string field keeps the last value and a message field is merged into
         * the earlier one.
         */
        private RegAppReq(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Must run before the loop, so that fields absent from the input read as empty strings
            // or default instances rather than null.
            initFields();
            // Unknown tags are copied here as they are met and turned into the unknownFields
            // ByteString when parsing ends.
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs the field number and wire type as (number << 3) | type. For
                    // example, field 1 as a length-delimited value gives (1 << 3) | 2 = 10, the
                    // first case below.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // The order of case labels has no effect on matching. Any tag not listed,
                        // including a known field number sent with a different wire type (such as
                        // field 1 as a varint, tag 8), ends up here and is kept among the unknown
                        // fields.
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 10 is field 1 as a length-delimited value. The raw bytes are stored
                        // undecoded, and UTF-8 decoding is left to getApiKey.
                        case 10: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000001;
                            apiKey_ = bs;
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2, the channelKey string, which is stored as raw
                        // bytes just like apiKey.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            channelKey_ = bs;
                            break;
                        }
                        // Tag 26 is field 3. This case has no braces, so subBuilder stays in scope
                        // for the rest of the switch body, which is why the field 5 case below
                        // uses the name subBuilder1.
                        case 26:
                            ObjDeviceInfo.DeviceInfo.Builder subBuilder = null;
                            if (((bitField0_ & 0x00000004) ==
                                    0x00000004)) {
                                subBuilder = deviceInfo_.toBuilder();
                            }
                            deviceInfo_ =
                                    input.readMessage(ObjDeviceInfo.DeviceInfo.PARSER,
                                            extensionRegistry);
                            // A second occurrence of field 3 in the same input is merged field by
                            // field into the value already read, instead of replacing it.
                            // buildPartial is used so that a nested value lacking its own required
                            // fields still parses.
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(deviceInfo_);
                                deviceInfo_ = subBuilder.buildPartial();
                            }
                            bitField0_ |= 0x00000004;
                            break;
                        // Tag 34 is (4 << 3) | 2, the sign string, which is also stored as raw
                        // bytes.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            sign_ = bs;
                            break;
                        }
                        // Tag 42 is field 5, the optional nested message, which follows the same
                        // merge-on-repeat rule as field 3.
                        case 42:
                            ObjDeviceTypeInfo.DeviceTypeInfo.Builder subBuilder1 = null;
                            if (((bitField0_ & 0x00000010) ==
                                    0x00000010)) {
                                subBuilder1 = deviceTypeInfo_.toBuilder();
                            }
                            deviceTypeInfo_ =
                                    input.readMessage(ObjDeviceTypeInfo.DeviceTypeInfo.PARSER, extensionRegistry);
                            if (subBuilder1 != null) {
                                subBuilder1.mergeFrom(deviceTypeInfo_);
                                deviceTypeInfo_ = subBuilder1.buildPartial();
                            }
                            bitField0_ |= 0x00000010;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                    // Should not happen
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * All static parseFrom and parseDelimitedFrom methods go through this object.
         * parsePartialFrom returns a message without checking required fields, while the parseFrom
         * variants of AbstractParser also check isInitialized and throw when a required field is
         * missing.
         */
        public static Parser<RegAppReq> PARSER =
                new AbstractParser<RegAppReq>() {
                    public RegAppReq parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RegAppReq(input, extensionRegistry);
                    }
                };

        @java.lang.Override
        public Parser<RegAppReq> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 apiKey, 0x02 channelKey, 0x04 deviceInfo, 0x08 sign, 0x10
         * deviceTypeInfo. A value of 0x0F means the four required fields are present and the
         * optional one is absent.
         */
        private int bitField0_;
        // required string apiKey = 1;
        public static final int APIKEY_FIELD_NUMBER = 1;
        /**
         * Holds either a String or a ByteString. Each of the two getters below converts to its own
         * form on demand and may cache the result here.
         */
        private Object apiKey_;

        /**
         * <code>required string apiKey = 1;</code>
         */
        public boolean hasApiKey() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>required string apiKey = 1;</code>
         */
        public String getApiKey() {
            // A parsed value starts as bytes. If they are valid UTF-8, the decoded String replaces
            // them, so later calls return at once. If they are not valid, the decoded text is
            // returned but the original bytes are kept, so writeTo still emits exactly what was
            // read.
            Object ref = apiKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    apiKey_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string apiKey = 1;</code>
         */

        public ByteString getApiKeyBytes() {
            // Encodes a String value once and keeps the bytes. writeTo and getSerializedSize both
            // call this, so a String is encoded only once across them.
            Object ref = apiKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                apiKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required string channelKey = 2;
        public static final int CHANNELKEY_FIELD_NUMBER = 2;
        private Object channelKey_;

        /**
         * <code>required string channelKey = 2;</code>
         */
        public boolean hasChannelKey() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string channelKey = 2;</code>
         */
        public String getChannelKey() {
            // Same caching rule as getApiKey: valid UTF-8 is decoded once and stored, while
            // invalid bytes are decoded again on every call and left in place.
            Object ref = channelKey_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    channelKey_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string channelKey = 2;</code>
         */

        public ByteString getChannelKeyBytes() {
            // Same as getApiKeyBytes, applied to channelKey_.
            Object ref = channelKey_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelKey_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;
        public static final int DEVICEINFO_FIELD_NUMBER = 3;
        /**
         * Never null once construction finishes, because initFields or the builder supplies the
         * DeviceInfo default instance when the field is absent.
         */
        private ObjDeviceInfo.DeviceInfo deviceInfo_;

        /**
         * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
         */
        public boolean hasDeviceInfo() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
         */
        public ObjDeviceInfo.DeviceInfo getDeviceInfo() {
            // Returns the default instance when the field is absent. hasDeviceInfo is the only way
            // to tell an absent field from one explicitly set to an empty message.
            return deviceInfo_;
        }

        // required string sign = 4;
        public static final int SIGN_FIELD_NUMBER = 4;
        private Object sign_;

        /**
         * <code>required string sign = 4;</code>
         */
        public boolean hasSign() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <code>required string sign = 4;</code>
         */
        public String getSign() {
            // Same lazy UTF-8 handling as getApiKey, applied to sign_.
            Object ref = sign_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sign_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string sign = 4;</code>
         */

        public ByteString getSignBytes() {
            // Same as getApiKeyBytes, applied to sign_.
            Object ref = sign_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                sign_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        // optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;
        public static final int DEVICETYPEINFO_FIELD_NUMBER = 5;
        /**
         * Optional field. When absent it holds the DeviceTypeInfo default instance, and
         * isInitialized skips its check.
         */
        private ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo_;

        /**
         * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
         */
        public boolean hasDeviceTypeInfo() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
         */
        public ObjDeviceTypeInfo.DeviceTypeInfo getDeviceTypeInfo() {
            return deviceTypeInfo_;
        }

        /**
         * Puts every field at its default value. It is called by the parsing constructor before
         * reading and by the static initialiser; messages made by buildPartial take their values
         * from the builder instead.
         */
        private void initFields() {
            apiKey_ = "";
            channelKey_ = "";
            deviceInfo_ = ObjDeviceInfo.DeviceInfo.getDefaultInstance();
            sign_ = "";
            deviceTypeInfo_ = ObjDeviceTypeInfo.DeviceTypeInfo.getDefaultInstance();
        }

        /**
         * Three-state cache: -1 not yet checked, 0 known invalid, 1 known valid. Caching is sound
         * because a message's presence bits and nested values do not change after construction.
         */
        private byte memoizedIsInitialized = -1;

        /**
         * Checks the four required presence bits, then the nested required message's own validity,
         * then the optional message only if it is present. For example, a message with everything
         * except sign fails at the hasSign check and caches 0.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            if (!hasApiKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasChannelKey()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasDeviceInfo()) {
                memoizedIsInitialized = 0;
                return false;
            }
            if (!hasSign()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // A present nested message can still be incomplete. If the DeviceInfo lacks its own
            // required fields, the outer message counts as invalid too.
            if (!getDeviceInfo().isInitialized()) {
                memoizedIsInitialized = 0;
                return false;
            }
            // An absent optional message passes. A present one must itself be valid.
            if (hasDeviceTypeInfo()) {
                if (!getDeviceTypeInfo().isInitialized()) {
                    memoizedIsInitialized = 0;
                    return false;
                }
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in ascending field-number order, then the unknown bytes.
         * Presence comes from the bits, not from the values, so an empty string that was
         * explicitly set is still written.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Fills memoizedSerializedSize before any bytes are written. The returned value is not
            // needed here.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeBytes(1, getApiKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getChannelKeyBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeMessage(3, deviceInfo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getSignBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeMessage(5, deviceTypeInfo_);
            }
            // Unknown fields are written after all the known fields, so their position relative to
            // the known fields may differ from the input they were parsed from.
            output.writeRawBytes(unknownFields);
        }

        /**
         * -1 means the size has not been computed yet. Because the message does not change after
         * construction, the first computed size stays valid for later calls.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds tag, length prefix and payload for each present field. For example, apiKey "ab" as
         * field 1 costs one tag byte, one length byte and two data bytes, which is 4 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeBytesSize(1, getApiKeyBytes());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getChannelKeyBytes());
            }
            // computeMessageSize includes the nested message's own serialized size plus its tag
            // and length prefix.
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeMessageSize(3, deviceInfo_);
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getSignBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeMessageSize(5, deviceTypeInfo_);
            }
            // Unknown bytes are written raw, so their byte count is added as it is.
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Java serialization is routed through the superclass's replacement object rather than
         * writing these fields directly.
         */
        @java.lang.Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Parses a complete message from bytes. Input that lacks a required field is rejected with
         * InvalidProtocolBufferException by the parser's isInitialized check.
         */
        public static RegAppReq parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegAppReq parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegAppReq parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegAppReq parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegAppReq parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegAppReq parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first, then exactly that many bytes, so several messages
         * can share one stream. It returns null if the stream is already at its end before the
         * prefix.
         */
        public static RegAppReq parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RegAppReq parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads from an existing coded stream, so the caller keeps control of its position and
         * limits.
         */
        public static RegAppReq parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegAppReq parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder with every presence bit clear.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields into a fresh builder. Passing the default
         * instance leaves the builder empty because of the identity check in mergeFrom.
         */
        public static Builder newBuilder(
                RegAppReq
                        prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The returned builder is separate from this message, so later setter calls on it do not
         * change this message.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code RegAppReq}
         */

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RegAppReq, Builder>
                implements
                RegAppReqOrBuilder {
            // Construct using ProRegApp.RegAppReq.newBuilder()
            private Builder() {
                // A builder keeps its own field values and presence bits. Nothing reaches a
                // message until buildPartial copies them over.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets every field to its default and clears its presence bit, so a reused builder
             * starts in the same state as a new one.
             */
            public Builder clear() {
                super.clear();
                apiKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000001);
                channelKey_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                deviceInfo_ = ObjDeviceInfo.DeviceInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000004);
                sign_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                deviceTypeInfo_ = ObjDeviceTypeInfo.DeviceTypeInfo.getDefaultInstance();
                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            /**
             * Freezes the current state with buildPartial and merges it into a fresh builder. This
             * works even when required fields are still missing, because no validity check is
             * made.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RegAppReq getDefaultInstanceForType() {
                return RegAppReq.getDefaultInstance();
            }

            /**
             * Like buildPartial, but throws if any required field, or a required field of
             * deviceInfo, is missing. For example, a builder with apiKey, channelKey and
             * deviceInfo set but no sign fails here.
             */
            public RegAppReq build() {
                RegAppReq result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Field values are always passed over, even for absent fields, where they hold
             * defaults. Presence bits are copied only for the fields that are set. The message and
             * the builder then share the same value objects.
             */
            public RegAppReq buildPartial() {
                RegAppReq result = new RegAppReq(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) ==
                        0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.apiKey_ = apiKey_;
                if (((from_bitField0_ & 0x00000002) ==
                        0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.channelKey_ = channelKey_;
                if (((from_bitField0_ & 0x00000004) ==
                        0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.deviceInfo_ = deviceInfo_;
                if (((from_bitField0_ & 0x00000008) ==
                        0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.sign_ = sign_;
                if (((from_bitField0_ & 0x00000010) ==
                        0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.deviceTypeInfo_ = deviceTypeInfo_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * An identity match with the default instance returns at once. Otherwise string fields
             * present in other overwrite this builder's values, keeping other's raw String or
             * ByteString form. Message fields are merged rather than replaced.
             */
            public Builder mergeFrom(RegAppReq other) {
                if (other ==
                        RegAppReq.getDefaultInstance())
                    return this;
                if (other.hasApiKey()) {
                    bitField0_ |= 0x00000001;
                    apiKey_ = other.apiKey_;
                }
                if (other.hasChannelKey()) {
                    bitField0_ |= 0x00000002;
                    channelKey_ = other.channelKey_;
                }
                if (other.hasDeviceInfo()) {
                    // Goes through mergeDeviceInfo, so the subfields of other's DeviceInfo are
                    // merged into any DeviceInfo already set here.
                    mergeDeviceInfo(other.getDeviceInfo());
                }
                if (other.hasSign()) {
                    bitField0_ |= 0x00000008;
                    sign_ = other.sign_;
                }
                if (other.hasDeviceTypeInfo()) {
                    mergeDeviceTypeInfo(other.getDeviceTypeInfo());
                }
                // The other message's unknown bytes are appended after this builder's own, so both
                // sets are kept.
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Applies the same rules as the message's isInitialized, but without caching, since
             * the builder can still change between calls.
             */
            public final boolean isInitialized() {
                if (!hasApiKey()) {

                    return false;
                }
                if (!hasChannelKey()) {

                    return false;
                }
                if (!hasDeviceInfo()) {

                    return false;
                }
                if (!hasSign()) {

                    return false;
                }
                if (!getDeviceInfo().isInitialized()) {

                    return false;
                }
                if (hasDeviceTypeInfo()) {
                    if (!getDeviceTypeInfo().isInitialized()) {

                        return false;
                    }
                }
                return true;
            }

            /**
             * The finally block merges whatever was parsed, including an unfinished message taken
             * from a failed parse, before the exception continues upward. After a failure the
             * builder therefore holds the fields read up to that point.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RegAppReq parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegAppReq) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Same bit layout as the message's bitField0_, and it is mutated by every setter,
             * clear method and merge method.
             */
            private int bitField0_;

            // required string apiKey = 1;
            private Object apiKey_ = "";

            /**
             * <code>required string apiKey = 1;</code>
             */
            public boolean hasApiKey() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>required string apiKey = 1;</code>
             */
            public String getApiKey() {
                // Same lazy UTF-8 handling as in the message, but applied to the builder's own
                // copy of the field.
                Object ref = apiKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        apiKey_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string apiKey = 1;</code>
             */
            public ByteString getApiKeyBytes() {
                Object ref = apiKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    apiKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string apiKey = 1;</code>
             */
            public Builder setApiKey(
                    String value) {
                // Rejects null but accepts an empty string, which still sets the presence bit and
                // so satisfies the required-field check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                apiKey_ = value;

                return this;
            }

            /**
             * <code>required string apiKey = 1;</code>
             */
            public Builder clearApiKey() {
                // Restores the default instance's value, which initFields sets to an empty string,
                // and clears the bit so the field is no longer written.
                bitField0_ = (bitField0_ & ~0x00000001);
                apiKey_ = getDefaultInstance().getApiKey();

                return this;
            }

            /**
             * <code>required string apiKey = 1;</code>
             */
            public Builder setApiKeyBytes(
                    ByteString value) {
                // Stores the bytes without checking UTF-8. getApiKey decodes them later and leaves
                // invalid sequences as bytes.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                apiKey_ = value;

                return this;
            }

            // required string channelKey = 2;
            private Object channelKey_ = "";

            /**
             * <code>required string channelKey = 2;</code>
             */
            public boolean hasChannelKey() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string channelKey = 2;</code>
             */
            public String getChannelKey() {
                Object ref = channelKey_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        channelKey_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string channelKey = 2;</code>
             */
            public ByteString getChannelKeyBytes() {
                Object ref = channelKey_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    channelKey_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string channelKey = 2;</code>
             */
            public Builder setChannelKey(
                    String value) {
                // Same null rule as setApiKey. An empty string counts as present.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                channelKey_ = value;

                return this;
            }

            /**
             * <code>required string channelKey = 2;</code>
             */
            public Builder clearChannelKey() {
                // Clears the presence bit and restores the default value, an empty string.
                bitField0_ = (bitField0_ & ~0x00000002);
                channelKey_ = getDefaultInstance().getChannelKey();

                return this;
            }

            /**
             * <code>required string channelKey = 2;</code>
             */
            public Builder setChannelKeyBytes(
                    ByteString value) {
                // Stores raw bytes for channelKey without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                channelKey_ = value;

                return this;
            }

            // required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;
            private ObjDeviceInfo.DeviceInfo deviceInfo_ = ObjDeviceInfo.DeviceInfo.getDefaultInstance();

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public boolean hasDeviceInfo() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public ObjDeviceInfo.DeviceInfo getDeviceInfo() {
                return deviceInfo_;
            }

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public Builder setDeviceInfo(ObjDeviceInfo.DeviceInfo value) {
                // Replaces any earlier value outright, unlike mergeDeviceInfo. The value is not
                // checked for its own required fields until build runs.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceInfo_ = value;

                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public Builder setDeviceInfo(
                    ObjDeviceInfo.DeviceInfo.Builder builderForValue) {
                // Calls build on the given builder, which throws at once if that DeviceInfo is
                // missing required fields. A null argument fails with NullPointerException on that
                // call.
                deviceInfo_ = builderForValue.build();

                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public Builder mergeDeviceInfo(ObjDeviceInfo.DeviceInfo value) {
                // Merges only when a real value is already present. For example, if the builder
                // holds a DeviceInfo with some subfields and value sets others, the result has
                // both, and value wins where both are set. If nothing is set, or the current value
                // is the default instance, value is stored as it is.
                if (((bitField0_ & 0x00000004) ==
                        0x00000004) &&
                        deviceInfo_ != ObjDeviceInfo.DeviceInfo.getDefaultInstance()) {
                    deviceInfo_ =
                            ObjDeviceInfo.DeviceInfo.newBuilder(deviceInfo_).mergeFrom(value).buildPartial();
                } else {
                    deviceInfo_ = value;
                }

                bitField0_ |= 0x00000004;
                return this;
            }

            /**
             * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
             */
            public Builder clearDeviceInfo() {
                // Resets to the default instance and clears bit 0x04. build then fails until
                // deviceInfo is set again.
                deviceInfo_ = ObjDeviceInfo.DeviceInfo.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000004);
                return this;
            }

            // required string sign = 4;
            private Object sign_ = "";

            /**
             * <code>required string sign = 4;</code>
             */
            public boolean hasSign() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <code>required string sign = 4;</code>
             */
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
             * <code>required string sign = 4;</code>
             */
            public ByteString getSignBytes() {
                Object ref = sign_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    sign_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string sign = 4;</code>
             */
            public Builder setSign(
                    String value) {
                // Same null rule as setApiKey, applied to sign.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                sign_ = value;

                return this;
            }

            /**
             * <code>required string sign = 4;</code>
             */
            public Builder clearSign() {
                // Clears bit 0x08 and restores the empty string default.
                bitField0_ = (bitField0_ & ~0x00000008);
                sign_ = getDefaultInstance().getSign();

                return this;
            }

            /**
             * <code>required string sign = 4;</code>
             */
            public Builder setSignBytes(
                    ByteString value) {
                // Stores raw bytes for sign without a UTF-8 check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                sign_ = value;

                return this;
            }

            // optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;
            private ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo_ = ObjDeviceTypeInfo.DeviceTypeInfo.getDefaultInstance();

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public boolean hasDeviceTypeInfo() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public ObjDeviceTypeInfo.DeviceTypeInfo getDeviceTypeInfo() {
                return deviceTypeInfo_;
            }

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public Builder setDeviceTypeInfo(ObjDeviceTypeInfo.DeviceTypeInfo value) {
                // Replaces any earlier value and marks the optional field present.
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceTypeInfo_ = value;

                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public Builder setDeviceTypeInfo(
                    ObjDeviceTypeInfo.DeviceTypeInfo.Builder builderForValue) {
                // build on the given builder throws if that DeviceTypeInfo lacks its own required
                // fields.
                deviceTypeInfo_ = builderForValue.build();

                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public Builder mergeDeviceTypeInfo(ObjDeviceTypeInfo.DeviceTypeInfo value) {
                // Uses the same merge-or-replace rule as mergeDeviceInfo, applied to the optional
                // field.
                if (((bitField0_ & 0x00000010) ==
                        0x00000010) &&
                        deviceTypeInfo_ != ObjDeviceTypeInfo.DeviceTypeInfo.getDefaultInstance()) {
                    deviceTypeInfo_ =
                            ObjDeviceTypeInfo.DeviceTypeInfo.newBuilder(deviceTypeInfo_).mergeFrom(value).buildPartial();
                } else {
                    deviceTypeInfo_ = value;
                }

                bitField0_ |= 0x00000010;
                return this;
            }

            /**
             * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
             */
            public Builder clearDeviceTypeInfo() {
                // After clearing, the optional field is skipped by writeTo and by the validity
                // check.
                deviceTypeInfo_ = ObjDeviceTypeInfo.DeviceTypeInfo.getDefaultInstance();

                bitField0_ = (bitField0_ & ~0x00000010);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:RegAppReq)
        }

        static {
            // Builds the shared default instance when the class loads. The PARSER field is
            // declared earlier in the class, so it is already set by the time this runs.
            defaultInstance = new RegAppReq(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:RegAppReq)
    }

    /**
     * Read-only view implemented by both RegAppReq and its Builder, so code can read fields and
     * presence from either without building a message first.
     */
    public interface RegAppReqOrBuilder extends
            MessageLiteOrBuilder {

        // required string apiKey = 1;

        /**
         * <code>required string apiKey = 1;</code>
         */
        boolean hasApiKey();

        /**
         * <code>required string apiKey = 1;</code>
         */
        String getApiKey();

        /**
         * <code>required string apiKey = 1;</code>
         */
        ByteString
        getApiKeyBytes();

        // required string channelKey = 2;

        /**
         * <code>required string channelKey = 2;</code>
         */
        boolean hasChannelKey();

        /**
         * <code>required string channelKey = 2;</code>
         */
        String getChannelKey();

        /**
         * <code>required string channelKey = 2;</code>
         */
        ByteString
        getChannelKeyBytes();

        // required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;

        /**
         * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
         */
        boolean hasDeviceInfo();

        /**
         * <code>required .ObjDeviceInfo.DeviceInfo deviceInfo = 3;</code>
         */
        ObjDeviceInfo.DeviceInfo getDeviceInfo();

        // required string sign = 4;

        /**
         * <code>required string sign = 4;</code>
         */
        boolean hasSign();

        /**
         * <code>required string sign = 4;</code>
         */
        String getSign();

        /**
         * <code>required string sign = 4;</code>
         */
        ByteString
        getSignBytes();

        // optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;

        /**
         * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
         */
        boolean hasDeviceTypeInfo();

        /**
         * <code>optional .ObjDeviceTypeInfo.DeviceTypeInfo deviceTypeInfo = 5;</code>
         */
        ObjDeviceTypeInfo.DeviceTypeInfo getDeviceTypeInfo();
    }

    /**
     * Protobuf type {@code RegAppRsp}
     */
    public static final class RegAppRsp extends
            GeneratedMessageLite
            implements RegAppRspOrBuilder {
        // Use RegAppRsp.newBuilder() to construct.
        private RegAppRsp(GeneratedMessageLite.Builder builder) {
            super(builder);
            // Takes over the builder's unknown bytes, just as RegAppReq does.
            this.unknownFields = builder.getUnknownFields();
        }

        private RegAppRsp(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Singleton with deviceTypeId 0, an empty deviceId and no presence bits set.
         */
        private static final RegAppRsp defaultInstance;

        public static RegAppRsp getDefaultInstance() {
            return defaultInstance;
        }

        public RegAppRsp getDefaultInstanceForType() {
            return defaultInstance;
        }

        private final ByteString unknownFields;

        /**
         * Uses the same loop as RegAppReq's parsing constructor, with two handled tags.
         * Unrecognised tags are kept, and a repeated field keeps its last value.
         */
        private RegAppRsp(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(
                            unknownFieldsOutput);
            try {
                boolean done = false;
                while (!done) {
                    // readTag returns 0 at end of input, which ends the loop through the first
                    // case.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is (1 << 3) | 0, field 1 as a varint.
                        case 8: {
                            bitField0_ |= 0x00000001;
                            // uint32 values land in a Java int, so values of 2^31 or more read as
                            // negative. For example, 4294967295 becomes -1.
                            deviceTypeId_ = input.readUInt32();
                            break;
                        }
                        // Tag 18 is (2 << 3) | 2, the deviceId string, which is stored as raw
                        // bytes.
                        case 18: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            deviceId_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                    // Should not happen
                } finally {
                    this.unknownFields = unknownFieldsOutput.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        /**
         * Entry point for all of RegAppRsp's static parse methods. The non-partial ones reject
         * input lacking deviceId.
         */
        public static Parser<RegAppRsp> PARSER =
                new AbstractParser<RegAppRsp>() {
                    public RegAppRsp parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new RegAppRsp(input, extensionRegistry);
                    }
                };

        @java.lang.Override
        public Parser<RegAppRsp> getParserForType() {
            return PARSER;
        }

        /**
         * Presence bits: 0x01 deviceTypeId, 0x02 deviceId.
         */
        private int bitField0_;
        // optional uint32 deviceTypeId = 1;
        public static final int DEVICETYPEID_FIELD_NUMBER = 1;
        private int deviceTypeId_;

        /**
         * <code>optional uint32 deviceTypeId = 1;</code>
         */
        public boolean hasDeviceTypeId() {
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <code>optional uint32 deviceTypeId = 1;</code>
         */
        public int getDeviceTypeId() {
            // Returns 0 when the field is absent. hasDeviceTypeId distinguishes an absent field
            // from an explicit 0.
            return deviceTypeId_;
        }

        // required string deviceId = 2;
        public static final int DEVICEID_FIELD_NUMBER = 2;
        private Object deviceId_;

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */
        public boolean hasDeviceId() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */
        public String getDeviceId() {
            // Valid UTF-8 is decoded once and cached. Invalid bytes stay as they are and are
            // decoded again on each call.
            Object ref = deviceId_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    deviceId_ = s;
                }
                return s;
            }
        }

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */

        public ByteString getDeviceIdBytes() {
            // Encodes a String value once and keeps the bytes for later writes.
            Object ref = deviceId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                deviceId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Defaults used when fields are absent: 0 and an empty string.
         */
        private void initFields() {
            deviceTypeId_ = 0;
            deviceId_ = "";
        }

        private byte memoizedIsInitialized = -1;

        /**
         * Uses the same -1, 0, 1 cache as RegAppReq's isInitialized.
         */
        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            // deviceId is the only required field here. An absent deviceTypeId still passes.
            if (!hasDeviceId()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes field 1 then field 2, then any unknown bytes, skipping fields whose bits are
         * clear.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                output.writeUInt32(1, deviceTypeId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                output.writeBytes(2, getDeviceIdBytes());
            }
            output.writeRawBytes(unknownFields);
        }

        private int memoizedSerializedSize = -1;

        /**
         * For example, deviceTypeId 300 costs one tag byte plus a two-byte varint, and deviceId
         * "x" costs tag, length and one data byte, for a total of 3 + 3 = 6 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                size += CodedOutputStream
                        .computeUInt32Size(1, deviceTypeId_);
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getDeviceIdBytes());
            }
            size += unknownFields.size();
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        @java.lang.Override
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Fails with InvalidProtocolBufferException when deviceId is absent from otherwise
         * readable input.
         */
        public static RegAppRsp parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegAppRsp parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegAppRsp parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static RegAppRsp parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static RegAppRsp parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegAppRsp parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Returns null when the stream is already at its end before the length prefix.
         */
        public static RegAppRsp parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static RegAppRsp parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static RegAppRsp parseFrom(
                CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static RegAppRsp parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder. build fails until setDeviceId or setDeviceIdBytes is called.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the prototype's present fields. The default instance leaves the builder
         * empty.
         */
        public static Builder newBuilder(
                RegAppRsp
                        prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code RegAppRsp}
         */

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        RegAppRsp, Builder>
                implements
                RegAppRspOrBuilder {
            // Construct using ProRegApp.RegAppRsp.newBuilder()
            private Builder() {
                // Holds its own presence bits and values until buildPartial copies them into a
                // message.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Sets deviceTypeId back to 0 and deviceId back to an empty string, and clears both
             * bits.
             */
            public Builder clear() {
                super.clear();
                deviceTypeId_ = 0;
                bitField0_ = (bitField0_ & ~0x00000001);
                deviceId_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public RegAppRsp getDefaultInstanceForType() {
                return RegAppRsp.getDefaultInstance();
            }

            /**
             * Throws when deviceId is not present. deviceTypeId may be left out.
             */
            public RegAppRsp build() {
                RegAppRsp result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Values are copied even when absent, but only set bits are carried into the message.
             */
            public RegAppRsp buildPartial() {
                RegAppRsp result = new RegAppRsp(this);
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) ==
                        0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                result.deviceTypeId_ = deviceTypeId_;
                if (((from_bitField0_ & 0x00000002) ==
                        0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.deviceId_ = deviceId_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * A present deviceTypeId goes through its setter. A present deviceId is copied in
             * whichever form, String or ByteString, other holds.
             */
            public Builder mergeFrom(RegAppRsp other) {
                if (other ==
                        RegAppRsp.getDefaultInstance())
                    return this;
                if (other.hasDeviceTypeId()) {
                    setDeviceTypeId(other.getDeviceTypeId());
                }
                if (other.hasDeviceId()) {
                    bitField0_ |= 0x00000002;
                    deviceId_ = other.deviceId_;
                }
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Same requirement as the message: only deviceId has to be present.
             */
            public final boolean isInitialized() {
                if (!hasDeviceId()) {

                    return false;
                }
                return true;
            }

            /**
             * Merges any partly parsed message before rethrowing a parse failure, so the builder
             * may keep the fields read before the error.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                RegAppRsp parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (RegAppRsp) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private int bitField0_;

            // optional uint32 deviceTypeId = 1;
            private int deviceTypeId_;

            /**
             * <code>optional uint32 deviceTypeId = 1;</code>
             */
            public boolean hasDeviceTypeId() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <code>optional uint32 deviceTypeId = 1;</code>
             */
            public int getDeviceTypeId() {
                return deviceTypeId_;
            }

            /**
             * <code>optional uint32 deviceTypeId = 1;</code>
             */
            public Builder setDeviceTypeId(int value) {
                // Any int is accepted, including negatives, which encode as uint32 values of 2^31
                // or more.
                bitField0_ |= 0x00000001;
                deviceTypeId_ = value;

                return this;
            }

            /**
             * <code>optional uint32 deviceTypeId = 1;</code>
             */
            public Builder clearDeviceTypeId() {
                // Clears bit 0x01 and resets the value to 0, so the field is no longer written.
                bitField0_ = (bitField0_ & ~0x00000001);
                deviceTypeId_ = 0;

                return this;
            }

            // required string deviceId = 2;
            private Object deviceId_ = "";

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public boolean hasDeviceId() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public String getDeviceId() {
                Object ref = deviceId_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        deviceId_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public ByteString getDeviceIdBytes() {
                Object ref = deviceId_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8(
                                    (String) ref);
                    deviceId_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public Builder setDeviceId(
                    String value) {
                // Rejects null. An empty string still counts as present for the required check.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                deviceId_ = value;

                return this;
            }

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public Builder clearDeviceId() {
                // Restores the empty string default and clears bit 0x02, so build fails until
                // deviceId is set again.
                bitField0_ = (bitField0_ & ~0x00000002);
                deviceId_ = getDefaultInstance().getDeviceId();

                return this;
            }

            /**
             * <code>required string deviceId = 2;</code>
             *
             * <pre>
             *deviceid
             * </pre>
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                // Stores the bytes without checking UTF-8. getDeviceId decodes them later.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                deviceId_ = value;

                return this;
            }

            // @@protoc_insertion_point(builder_scope:RegAppRsp)
        }

        static {
            // Builds RegAppRsp's shared default instance when the class loads.
            defaultInstance = new RegAppRsp(true);
            defaultInstance.initFields();
        }

        // @@protoc_insertion_point(class_scope:RegAppRsp)
    }

    /**
     * Read-only view implemented by both RegAppRsp and its Builder, so callers can read fields and
     * presence from either.
     */
    public interface RegAppRspOrBuilder extends
            MessageLiteOrBuilder {

        // optional uint32 deviceTypeId = 1;

        /**
         * <code>optional uint32 deviceTypeId = 1;</code>
         */
        boolean hasDeviceTypeId();

        /**
         * <code>optional uint32 deviceTypeId = 1;</code>
         */
        int getDeviceTypeId();

        // required string deviceId = 2;

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */
        boolean hasDeviceId();

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */
        String getDeviceId();

        /**
         * <code>required string deviceId = 2;</code>
         *
         * <pre>
         *deviceid
         * </pre>
         */
        ByteString
        getDeviceIdBytes();
    }

}
