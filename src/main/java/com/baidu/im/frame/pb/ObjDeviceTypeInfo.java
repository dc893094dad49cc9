/*
 * Holds a device description made of one required platform enum and seven optional string fields,
 * and converts it to and from the protobuf wire format using the lite runtime. A DeviceTypeInfo
 * does not change its field values once it is built. Its parsing constructor reads tags from a
 * CodedInputStream, and writeTo and getSerializedSize write them back out. Tags it does not
 * recognise are kept as raw bytes so they survive a round trip. Builder collects values through
 * setters or merges, then build or buildPartial copies them into a new DeviceTypeInfo. Both
 * classes record which fields are present in a bit mask with one bit per field, and both expose
 * the same read view through DeviceTypeInfoOrBuilder.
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

/**
 * Protobuf type {@code com.baidu.im.frame.DeviceTypeInfo}
 */
public final class ObjDeviceTypeInfo {
    /**
     * The outer class only groups the message, its builder and the read interface, so the private
     * constructor keeps it from being instantiated.
     */
    private ObjDeviceTypeInfo() {
    }

    /**
     * The body is empty, so calling this leaves the registry unchanged; the parsing code still
     * accepts a registry and passes it on to parseUnknownField.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code com.baidu.im.frame.DeviceTypeInfo}
     */
    public static final class DeviceTypeInfo extends GeneratedMessageLite
            implements DeviceTypeInfoOrBuilder {
        // Use DeviceTypeInfo.newBuilder() to construct.
        private DeviceTypeInfo(GeneratedMessageLite.Builder builder) {
            // Lets the superclass take its share of the builder state; the field values and
            // presence bits are written directly onto the new instance afterwards by
            // Builder.buildPartial.
            super(builder);
            // Takes over the unknown-field bytes the builder gathered through merges, so a built
            // message still carries tags that no field claimed.
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance: the flag is ignored, the value fields stay null
         * here, and the static initializer fills them by calling initFields right afterwards.
         */
        private DeviceTypeInfo(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Shared instance with every field at its default and no presence bit set;
         * Builder.mergeFrom compares against it and the builder clear methods read their defaults
         * from it.
         */
        private static final DeviceTypeInfo defaultInstance;

        /**
         * Callers always get the one shared default, so comparing with == against it is
         * meaningful, as mergeFrom does.
         */
        public static DeviceTypeInfo getDefaultInstance() {
            return defaultInstance;
        }

        public DeviceTypeInfo getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Raw encoded bytes of every tag this message did not map to a field, in input order;
         * writeTo appends them after the known fields and getSerializedSize counts their length.
         */
        private final ByteString unknownFields;

        /**
         * Reads tags until the input ends or parseUnknownField reports an end-group tag, assigning
         * each known field and setting its presence bit. A field that appears twice keeps the
         * later value, because each case simply overwrites. String fields are stored as ByteString
         * here and are only decoded when a String getter is first called.
         */
        private DeviceTypeInfo(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Defaults must be in place before the loop, so any field missing from the input still
            // reads as WINDOWS or the empty string instead of null.
            initFields();
            // Unknown tags and unmatched enum numbers are copied into this buffer as they are met,
            // and the buffer becomes unknownFields in the finally block.
            ByteString.Output unknownFieldsOutput =
                    ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput =
                    CodedOutputStream.newInstance(unknownFieldsOutput);
            try {
                boolean done = false;
                // One pass of the loop handles exactly one tag together with its value.
                while (!done) {
                    // A tag packs field number and wire type as number << 3 | type; readTag
                    // returns 0 once the input is exhausted, which the first case treats as the
                    // end.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default: {
                            // Copies the unrecognised tag and its value into the unknown-field
                            // stream; a false result means an end-group tag was read, which ends
                            // this message.
                            if (!parseUnknownField(input, unknownFieldsCodedOutput,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                        // Tag 8 is field 1 with wire type 0, since 1 << 3 | 0 = 8, so the value is
                        // a varint enum number.
                        case 8: {
                            int rawValue = input.readEnum();
                            // valueOf gives null for a number that has no matching constant.
                            com.baidu.im.frame.pb.EnumPlatformType.EPlatformType value = com.baidu.im.frame.pb.EnumPlatformType.EPlatformType.valueOf(rawValue);
                            if (value == null) {
                                // An unmatched enum number is kept as a raw tag plus varint among
                                // the unknown fields, so the platform bit stays clear and
                                // hasPlatform reports false, while writeTo still sends the number
                                // back out.
                                unknownFieldsCodedOutput.writeRawVarint32(tag);
                                unknownFieldsCodedOutput.writeRawVarint32(rawValue);
                            } else {
                                // The bit is set only after a number maps to a constant, so
                                // hasPlatform never reports a platform that was not decoded.
                                bitField0_ |= 0x00000001;
                                platform_ = value;
                            }
                            break;
                        }
                        // Tag 18 is field 2 with wire type 2, since 2 << 3 | 2 = 18, a
                        // length-delimited value; tags 26 through 66 below follow the same rule
                        // for fields 3 through 8.
                        case 18: {
                            // Stored as raw bytes without a UTF-8 check; getModel decides later
                            // whether the text can be cached as a String.
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000002;
                            model_ = bs;
                            break;
                        }
                        // Tag 26 is field 3, os, with presence bit 0x04.
                        case 26: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000004;
                            os_ = bs;
                            break;
                        }
                        // Tag 34 is field 4, network, with presence bit 0x08.
                        case 34: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000008;
                            network_ = bs;
                            break;
                        }
                        // Tag 42 is field 5, sdDouble, with presence bit 0x10.
                        case 42: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000010;
                            sdDouble_ = bs;
                            break;
                        }
                        // Tag 50 is field 6, display, with presence bit 0x20.
                        case 50: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000020;
                            display_ = bs;
                            break;
                        }
                        // Tag 58 is field 7, manu, with presence bit 0x40.
                        case 58: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000040;
                            manu_ = bs;
                            break;
                        }
                        // Tag 66 is field 8, screenSize, with presence bit 0x80, the highest bit
                        // this message uses.
                        case 66: {
                            ByteString bs = input.readBytes();
                            bitField0_ |= 0x00000080;
                            screenSize_ = bs;
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so a caller such as Builder.mergeFrom can
                // still merge the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other stream failure is rethrown as the protobuf parse exception, carrying
                // the same partial message.
                throw new InvalidProtocolBufferException(
                        e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so unknown tags read before an error still
                // end up in the partial message.
                try {
                    unknownFieldsCodedOutput.flush();
                } catch (IOException e) {
                    // Should not happen
                } finally {
                    // Assigned in an inner finally so unknownFields is set even if flushing
                    // throws.
                    unknownFields = unknownFieldsOutput.toByteString();
                }
                // Last step of parsing; this class extends the plain lite message type and
                // declares no extensions of its own.
                makeExtensionsImmutable();
            }
        }

        /**
         * Every static parseFrom variant goes through this parser. parsePartialFrom only runs the
         * parsing constructor and does not check the required platform field, while the library's
         * parseFrom methods do check it and throw if it is absent.
         */
        public static Parser<DeviceTypeInfo> PARSER =
                new AbstractParser<DeviceTypeInfo>() {
                    public DeviceTypeInfo parsePartialFrom(
                            CodedInputStream input,
                            ExtensionRegistryLite extensionRegistry)
                            throws InvalidProtocolBufferException {
                        return new DeviceTypeInfo(input, extensionRegistry);
                    }
                };

        /**
         * Lets library code that holds only a message instance reach the same parser.
         */
        @Override
        public Parser<DeviceTypeInfo> getParserForType() {
            return PARSER;
        }

        /**
         * Presence mask for the eight fields: bit 0x01 is platform, then 0x02 through 0x80 cover
         * fields 2 through 8 in order. A message with platform and os set holds 0x01 | 0x04 =
         * 0x05.
         */
        private int bitField0_;
        public static final int PLATFORM_FIELD_NUMBER = 1;
        /**
         * Never null after construction, since initFields sets WINDOWS before any parsing;
         * getPlatform therefore returns WINDOWS when hasPlatform is false.
         */
        private com.baidu.im.frame.pb.EnumPlatformType.EPlatformType platform_;

        /**
         * <pre>
         * 操作系统
         * </pre>
         *
         * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
         */
        public boolean hasPlatform() {
            // Presence comes only from the bit, not from comparing the value with WINDOWS, so a
            // platform explicitly sent as WINDOWS still counts as present.
            return ((bitField0_ & 0x00000001) == 0x00000001);
        }

        /**
         * <pre>
         * 操作系统
         * </pre>
         *
         * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
         */
        public com.baidu.im.frame.pb.EnumPlatformType.EPlatformType getPlatform() {
            return platform_;
        }

        public static final int MODEL_FIELD_NUMBER = 2;
        /**
         * Holds either a String or a ByteString; the two getters convert between the forms and
         * keep whichever was produced last.
         */
        private Object model_;

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        public boolean hasModel() {
            return ((bitField0_ & 0x00000002) == 0x00000002);
        }

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        public String getModel() {
            // When the field still holds bytes, they are decoded, and the String replaces them
            // only if they are valid UTF-8. Invalid input thus keeps its exact bytes for
            // getModelBytes and writeTo. For example bytes 0x61 0x62 become "ab" and are cached,
            // while a lone 0xFF byte decodes with a replacement character and the original bytes
            // stay stored.
            Object ref = model_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    model_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        public ByteString getModelBytes() {
            // Encodes a stored String to UTF-8 and keeps the result, so repeated serialization
            // reuses one ByteString; writeTo and getSerializedSize both read the field through
            // this method.
            Object ref = model_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                model_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int OS_FIELD_NUMBER = 3;
        /**
         * Same String-or-ByteString storage as model_, tied to presence bit 0x04.
         */
        private Object os_;

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        public boolean hasOs() {
            return ((bitField0_ & 0x00000004) == 0x00000004);
        }

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        public String getOs() {
            // Same decode rule as getModel: valid UTF-8 is cached as a String, invalid bytes stay
            // stored unchanged.
            Object ref = os_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    os_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        public ByteString getOsBytes() {
            // Caches the UTF-8 form so writeTo and getSerializedSize share one encoding of the
            // text.
            Object ref = os_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                os_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int NETWORK_FIELD_NUMBER = 4;
        /**
         * Presence bit 0x08; written as field 4 and read back from tag 34.
         */
        private Object network_;

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        public boolean hasNetwork() {
            return ((bitField0_ & 0x00000008) == 0x00000008);
        }

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        public String getNetwork() {
            // Decodes lazily like the other string getters; the cached String replaces the bytes
            // only for valid UTF-8.
            Object ref = network_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    network_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        public ByteString getNetworkBytes() {
            // After this call the field holds bytes, and a later getNetwork decodes them again and
            // may switch the field back to a String.
            Object ref = network_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                network_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SDDOUBLE_FIELD_NUMBER = 5;
        /**
         * Presence bit 0x10; written as field 5 and read back from tag 42.
         */
        private Object sdDouble_;

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        public boolean hasSdDouble() {
            return ((bitField0_ & 0x00000010) == 0x00000010);
        }

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        public String getSdDouble() {
            // Same lazy decode as getModel, leaving invalid UTF-8 stored as bytes.
            Object ref = sdDouble_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    sdDouble_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        public ByteString getSdDoubleBytes() {
            // Returns the bytes that getSerializedSize and writeTo measure and write for field 5.
            Object ref = sdDouble_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                sdDouble_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int DISPLAY_FIELD_NUMBER = 6;
        /**
         * Presence bit 0x20; written as field 6 and read back from tag 50.
         */
        private Object display_;

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        public boolean hasDisplay() {
            return ((bitField0_ & 0x00000020) == 0x00000020);
        }

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        public String getDisplay() {
            // Same lazy decode as getModel, leaving invalid UTF-8 stored as bytes.
            Object ref = display_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    display_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        public ByteString getDisplayBytes() {
            // Returns the bytes written for field 6, encoding and caching them first if a String
            // is stored.
            Object ref = display_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                display_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int MANU_FIELD_NUMBER = 7;
        /**
         * Presence bit 0x40; written as field 7 and read back from tag 58.
         */
        private Object manu_;

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        public boolean hasManu() {
            return ((bitField0_ & 0x00000040) == 0x00000040);
        }

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        public String getManu() {
            // Same lazy decode as getModel, leaving invalid UTF-8 stored as bytes.
            Object ref = manu_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    manu_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        public ByteString getManuBytes() {
            // Returns the bytes written for field 7, encoding and caching them first if a String
            // is stored.
            Object ref = manu_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                manu_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public static final int SCREENSIZE_FIELD_NUMBER = 8;
        /**
         * Presence bit 0x80; written as field 8 and read back from tag 66.
         */
        private Object screenSize_;

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        public boolean hasScreenSize() {
            return ((bitField0_ & 0x00000080) == 0x00000080);
        }

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        public String getScreenSize() {
            // Same lazy decode as getModel, leaving invalid UTF-8 stored as bytes.
            Object ref = screenSize_;
            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                if (bs.isValidUtf8()) {
                    screenSize_ = s;
                }
                return s;
            }
        }

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        public ByteString getScreenSizeBytes() {
            // Returns the bytes written for field 8, encoding and caching them first if a String
            // is stored.
            Object ref = screenSize_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                screenSize_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Sets the value each getter returns when a field is absent: WINDOWS for platform and the
         * empty string for every string field. It touches no presence bit, so every has method
         * stays false until parsing or the builder sets a bit.
         */
        private void initFields() {
            platform_ = com.baidu.im.frame.pb.EnumPlatformType.EPlatformType.WINDOWS;
            model_ = "";
            os_ = "";
            network_ = "";
            sdDouble_ = "";
            display_ = "";
            manu_ = "";
            screenSize_ = "";
        }

        /**
         * Cached result of isInitialized: -1 means not yet checked, 0 means the required platform
         * is missing, 1 means complete. The cache holds because the presence bits do not change
         * after construction.
         */
        private byte memoizedIsInitialized = -1;

        public final boolean isInitialized() {
            byte isInitialized = memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) return false;

            // platform is the only required field, so its bit alone decides the result; any
            // optional field may be missing.
            if (!hasPlatform()) {
                memoizedIsInitialized = 0;
                return false;
            }
            memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes the present fields in field-number order and then the unknown bytes, so a parsed
         * message emits its recognised fields first even if the input had them mixed with unknown
         * tags.
         */
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Computes and memoizes the size before writing; the returned value itself is not used
            // in this method.
            getSerializedSize();
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // Writes the enum's wire number, not its Java ordinal, so the value matches what
                // case 8 maps back through valueOf.
                output.writeEnum(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                // Goes through the bytes getter so a field stored as String is encoded once and
                // the encoding is kept for later writes.
                output.writeBytes(2, getModelBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                output.writeBytes(3, getOsBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                output.writeBytes(4, getNetworkBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                output.writeBytes(5, getSdDoubleBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                output.writeBytes(6, getDisplayBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                output.writeBytes(7, getManuBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                output.writeBytes(8, getScreenSizeBytes());
            }
            // The unknown bytes already include their own tags, so they are copied raw with no
            // further framing.
            output.writeRawBytes(unknownFields);
        }

        /**
         * -1 marks a size not yet computed; a real size is never negative, so the marker cannot
         * clash with a result.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Sums the encoded length of each present field plus the unknown bytes and caches the
         * total. computeBytesSize counts tag, length varint and payload, so a model of "abc" adds
         * 1 + 1 + 3 = 5 bytes.
         */
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (((bitField0_ & 0x00000001) == 0x00000001)) {
                // computeEnumSize counts one tag byte for field 1 plus the varint length of the
                // enum number.
                size += CodedOutputStream
                        .computeEnumSize(1, platform_.getNumber());
            }
            if (((bitField0_ & 0x00000002) == 0x00000002)) {
                size += CodedOutputStream
                        .computeBytesSize(2, getModelBytes());
            }
            if (((bitField0_ & 0x00000004) == 0x00000004)) {
                size += CodedOutputStream
                        .computeBytesSize(3, getOsBytes());
            }
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                size += CodedOutputStream
                        .computeBytesSize(4, getNetworkBytes());
            }
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                size += CodedOutputStream
                        .computeBytesSize(5, getSdDoubleBytes());
            }
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                size += CodedOutputStream
                        .computeBytesSize(6, getDisplayBytes());
            }
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                size += CodedOutputStream
                        .computeBytesSize(7, getManuBytes());
            }
            if (((bitField0_ & 0x00000080) == 0x00000080)) {
                size += CodedOutputStream
                        .computeBytesSize(8, getScreenSizeBytes());
            }
            // Unknown fields count at their stored length, because writeTo copies them unchanged.
            size += unknownFields.size();
            // The cache stays valid because the getters only switch between String and ByteString
            // forms; the encoded bytes they yield stay the same.
            memoizedSerializedSize = size;
            return size;
        }

        private static final long serialVersionUID = 0L;

        /**
         * Hands Java serialization's object replacement to GeneratedMessageLite.
         */
        protected Object writeReplace()
                throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload passes its input to PARSER, which throws
         * InvalidProtocolBufferException when the bytes are malformed or when the required
         * platform field is missing.
         */
        public static DeviceTypeInfo parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        /**
         * The registry is only consulted through parseUnknownField, since this message declares no
         * extension ranges.
         */
        public static DeviceTypeInfo parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Parses a whole byte array as exactly one message.
         */
        public static DeviceTypeInfo parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static DeviceTypeInfo parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        /**
         * Reads the stream to its end as a single message, so the stream should contain nothing
         * after it.
         */
        public static DeviceTypeInfo parseFrom(InputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DeviceTypeInfo parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix first and parses only that many bytes, so several messages
         * can follow one another in the same stream.
         */
        public static DeviceTypeInfo parseDelimitedFrom(InputStream input)
                throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static DeviceTypeInfo parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * For callers that already wrap their bytes in a CodedInputStream; the required-field
         * check is the same as in the other overloads.
         */
        public static DeviceTypeInfo parseFrom(CodedInputStream input)
                throws IOException {
            return PARSER.parseFrom(input);
        }

        public static DeviceTypeInfo parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts an empty builder with every field at its default and no presence bit set.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies only the fields present in prototype, plus its unknown bytes, through mergeFrom.
         */
        public static Builder newBuilder(DeviceTypeInfo prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * Editing the returned builder leaves this message unchanged, because build creates a new
         * instance.
         */
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Protobuf type {@code com.baidu.im.frame.DeviceTypeInfo}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        DeviceTypeInfo, Builder>
                implements DeviceTypeInfoOrBuilder {
            // Construct using com.baidu.im.frame.pb.ObjDeviceTypeInfo.DeviceTypeInfo.newBuilder()
            private Builder() {
                // The hook's body is empty, so construction only runs the field initializers.
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Restores each field to the same default initFields uses and clears its bit, one
             * field at a time; super.clear resets the library's own builder state first.
             */
            public Builder clear() {
                super.clear();
                platform_ = com.baidu.im.frame.pb.EnumPlatformType.EPlatformType.WINDOWS;
                bitField0_ = (bitField0_ & ~0x00000001);
                model_ = "";
                bitField0_ = (bitField0_ & ~0x00000002);
                os_ = "";
                bitField0_ = (bitField0_ & ~0x00000004);
                network_ = "";
                bitField0_ = (bitField0_ & ~0x00000008);
                sdDouble_ = "";
                bitField0_ = (bitField0_ & ~0x00000010);
                display_ = "";
                bitField0_ = (bitField0_ & ~0x00000020);
                manu_ = "";
                bitField0_ = (bitField0_ & ~0x00000040);
                screenSize_ = "";
                bitField0_ = (bitField0_ & ~0x00000080);
                return this;
            }

            /**
             * buildPartial skips the required check, so a builder without a platform can still be
             * cloned; the copy shares the field references, which are immutable Strings,
             * ByteStrings or enum constants.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public DeviceTypeInfo getDefaultInstanceForType() {
                return DeviceTypeInfo.getDefaultInstance();
            }

            /**
             * Throws via newUninitializedMessageException when platform was never set;
             * buildPartial returns the message without that check.
             */
            public DeviceTypeInfo build() {
                DeviceTypeInfo result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(
                            result);
                }
                return result;
            }

            public DeviceTypeInfo buildPartial() {
                // The message takes the builder's unknown fields in its constructor, and the field
                // values are then copied by reference.
                DeviceTypeInfo result = new DeviceTypeInfo(this);
                // Bits are copied one by one; builder and message use the same positions, so
                // builder bits 0x83 become message bits 0x83.
                int from_bitField0_ = bitField0_;
                int to_bitField0_ = 0;
                if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
                    to_bitField0_ |= 0x00000001;
                }
                // Values are copied whether or not their bit is set, so an unset field carries its
                // default or the value left by a clear method.
                result.platform_ = platform_;
                if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
                    to_bitField0_ |= 0x00000002;
                }
                result.model_ = model_;
                if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
                    to_bitField0_ |= 0x00000004;
                }
                result.os_ = os_;
                if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
                    to_bitField0_ |= 0x00000008;
                }
                result.network_ = network_;
                if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
                    to_bitField0_ |= 0x00000010;
                }
                result.sdDouble_ = sdDouble_;
                if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
                    to_bitField0_ |= 0x00000020;
                }
                result.display_ = display_;
                if (((from_bitField0_ & 0x00000040) == 0x00000040)) {
                    to_bitField0_ |= 0x00000040;
                }
                result.manu_ = manu_;
                if (((from_bitField0_ & 0x00000080) == 0x00000080)) {
                    to_bitField0_ |= 0x00000080;
                }
                result.screenSize_ = screenSize_;
                // The mask is assigned once after all checks, so the result sees a consistent set
                // of presence bits.
                result.bitField0_ = to_bitField0_;
                return result;
            }

            /**
             * Only fields present in other overwrite this builder; absent ones leave current
             * values alone. Merging a message with model "x" into a builder holding os "y" gives
             * both. Unknown fields are appended, never replaced.
             */
            public Builder mergeFrom(DeviceTypeInfo other) {
                // The default instance has no bits and no unknown bytes, so merging it would
                // change nothing.
                if (other == DeviceTypeInfo.getDefaultInstance()) return this;
                if (other.hasPlatform()) {
                    // Goes through setPlatform, which sets bit 0x01; the string fields below copy
                    // the raw reference, which may be a String or a ByteString.
                    setPlatform(other.getPlatform());
                }
                if (other.hasModel()) {
                    bitField0_ |= 0x00000002;
                    // The reference is copied without decoding, so bytes that are not valid UTF-8
                    // pass through unchanged.
                    model_ = other.model_;

                }
                if (other.hasOs()) {
                    bitField0_ |= 0x00000004;
                    os_ = other.os_;

                }
                if (other.hasNetwork()) {
                    bitField0_ |= 0x00000008;
                    network_ = other.network_;

                }
                if (other.hasSdDouble()) {
                    bitField0_ |= 0x00000010;
                    sdDouble_ = other.sdDouble_;

                }
                if (other.hasDisplay()) {
                    bitField0_ |= 0x00000020;
                    display_ = other.display_;

                }
                if (other.hasManu()) {
                    bitField0_ |= 0x00000040;
                    manu_ = other.manu_;

                }
                if (other.hasScreenSize()) {
                    bitField0_ |= 0x00000080;
                    screenSize_ = other.screenSize_;

                }
                // Concatenation keeps this builder's unknown bytes first and other's after them,
                // so repeated merges accumulate unknown data.
                setUnknownFields(
                        getUnknownFields().concat(other.unknownFields));
                return this;
            }

            /**
             * Not memoized, because the builder's bits change with every setter and clear.
             */
            public final boolean isInitialized() {
                if (!hasPlatform()) {

                    return false;
                }
                return true;
            }

            /**
             * Parses a whole message first and then merges it, so the stream overrides existing
             * values only for fields it contains. On a parse error the partial message is still
             * merged in the finally block before the exception propagates.
             */
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                DeviceTypeInfo parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message can be null when the exception carried none, and the
                    // finally block then merges nothing.
                    parsedMessage = (DeviceTypeInfo) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            /**
             * Builder presence mask with the same bit layout as the message's bitField0_.
             */
            private int bitField0_;

            /**
             * Defaults to WINDOWS so getPlatform never returns null, even before setPlatform is
             * called.
             */
            private com.baidu.im.frame.pb.EnumPlatformType.EPlatformType platform_ = com.baidu.im.frame.pb.EnumPlatformType.EPlatformType.WINDOWS;

            /**
             * <pre>
             * 操作系统
             * </pre>
             *
             * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
             */
            public boolean hasPlatform() {
                return ((bitField0_ & 0x00000001) == 0x00000001);
            }

            /**
             * <pre>
             * 操作系统
             * </pre>
             *
             * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
             */
            public com.baidu.im.frame.pb.EnumPlatformType.EPlatformType getPlatform() {
                return platform_;
            }

            /**
             * <pre>
             * 操作系统
             * </pre>
             *
             * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
             */
            public Builder setPlatform(com.baidu.im.frame.pb.EnumPlatformType.EPlatformType value) {
                // Null is rejected because writeTo later reads the constant's wire number.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000001;
                platform_ = value;

                return this;
            }

            /**
             * <pre>
             * 操作系统
             * </pre>
             *
             * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
             */
            public Builder clearPlatform() {
                // Clears the bit and restores WINDOWS, matching a freshly created builder.
                bitField0_ = (bitField0_ & ~0x00000001);
                platform_ = com.baidu.im.frame.pb.EnumPlatformType.EPlatformType.WINDOWS;
                return this;
            }

            /**
             * Starts as the empty string and may hold a ByteString after getModelBytes,
             * setModelBytes or a merge.
             */
            private Object model_ = "";

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public boolean hasModel() {
                return ((bitField0_ & 0x00000002) == 0x00000002);
            }

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public String getModel() {
                // Same decode rule as the message getter: the bytes are replaced by the String
                // only if they are valid UTF-8.
                Object ref = model_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        model_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public ByteString getModelBytes() {
                // Caches the encoded form, which buildPartial then passes to the message
                // unchanged.
                Object ref = model_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    model_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public Builder setModel(
                    String value) {
                // Null is rejected; an empty string is accepted and still sets the bit, so
                // hasModel becomes true and the field is written with length 0.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                model_ = value;

                return this;
            }

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public Builder clearModel() {
                bitField0_ = (bitField0_ & ~0x00000002);
                // Reads the default instance's value, the empty string set by initFields.
                model_ = getDefaultInstance().getModel();

                return this;
            }

            /**
             * <pre>
             * 设备型号
             * </pre>
             *
             * <code>optional string model = 2;</code>
             */
            public Builder setModelBytes(
                    ByteString value) {
                // Stores the bytes as given; no UTF-8 check happens until getModel decodes them.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000002;
                model_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x04, not by the content.
             */
            private Object os_ = "";

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public boolean hasOs() {
                return ((bitField0_ & 0x00000004) == 0x00000004);
            }

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public String getOs() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = os_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        os_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public ByteString getOsBytes() {
                Object ref = os_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    os_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public Builder setOs(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x04.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                os_ = value;

                return this;
            }

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public Builder clearOs() {
                bitField0_ = (bitField0_ & ~0x00000004);
                // Resets to the default instance's empty string after clearing the bit.
                os_ = getDefaultInstance().getOs();

                return this;
            }

            /**
             * <pre>
             * 操作系统版本信息
             * </pre>
             *
             * <code>optional string os = 3;</code>
             */
            public Builder setOsBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getOs is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000004;
                os_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x08.
             */
            private Object network_ = "";

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public boolean hasNetwork() {
                return ((bitField0_ & 0x00000008) == 0x00000008);
            }

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public String getNetwork() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = network_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        network_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public ByteString getNetworkBytes() {
                Object ref = network_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    network_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public Builder setNetwork(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x08.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                network_ = value;

                return this;
            }

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public Builder clearNetwork() {
                bitField0_ = (bitField0_ & ~0x00000008);
                // Resets to the default instance's empty string after clearing the bit.
                network_ = getDefaultInstance().getNetwork();

                return this;
            }

            /**
             * <pre>
             * 网络
             * </pre>
             *
             * <code>optional string network = 4;</code>
             */
            public Builder setNetworkBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getNetwork is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000008;
                network_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x10.
             */
            private Object sdDouble_ = "";

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public boolean hasSdDouble() {
                return ((bitField0_ & 0x00000010) == 0x00000010);
            }

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public String getSdDouble() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = sdDouble_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        sdDouble_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public ByteString getSdDoubleBytes() {
                Object ref = sdDouble_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    sdDouble_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public Builder setSdDouble(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x10.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                sdDouble_ = value;

                return this;
            }

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public Builder clearSdDouble() {
                bitField0_ = (bitField0_ & ~0x00000010);
                // Resets to the default instance's empty string after clearing the bit.
                sdDouble_ = getDefaultInstance().getSdDouble();

                return this;
            }

            /**
             * <pre>
             * 存储分开
             * </pre>
             *
             * <code>optional string sdDouble = 5;</code>
             */
            public Builder setSdDoubleBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getSdDouble is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000010;
                sdDouble_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x20.
             */
            private Object display_ = "";

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public boolean hasDisplay() {
                return ((bitField0_ & 0x00000020) == 0x00000020);
            }

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public String getDisplay() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = display_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        display_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public ByteString getDisplayBytes() {
                Object ref = display_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    display_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public Builder setDisplay(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x20.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                display_ = value;

                return this;
            }

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public Builder clearDisplay() {
                bitField0_ = (bitField0_ & ~0x00000020);
                // Resets to the default instance's empty string after clearing the bit.
                display_ = getDefaultInstance().getDisplay();

                return this;
            }

            /**
             * <pre>
             * 设备显示
             * </pre>
             *
             * <code>optional string display = 6;</code>
             */
            public Builder setDisplayBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getDisplay is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000020;
                display_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x40.
             */
            private Object manu_ = "";

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public boolean hasManu() {
                return ((bitField0_ & 0x00000040) == 0x00000040);
            }

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public String getManu() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = manu_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        manu_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public ByteString getManuBytes() {
                Object ref = manu_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    manu_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public Builder setManu(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x40.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                manu_ = value;

                return this;
            }

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public Builder clearManu() {
                bitField0_ = (bitField0_ & ~0x00000040);
                // Resets to the default instance's empty string after clearing the bit.
                manu_ = getDefaultInstance().getManu();

                return this;
            }

            /**
             * <pre>
             * 设备生产制造商
             * </pre>
             *
             * <code>optional string manu = 7;</code>
             */
            public Builder setManuBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getManu is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000040;
                manu_ = value;

                return this;
            }

            /**
             * Starts as the empty string; presence is tracked by bit 0x80.
             */
            private Object screenSize_ = "";

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public boolean hasScreenSize() {
                return ((bitField0_ & 0x00000080) == 0x00000080);
            }

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public String getScreenSize() {
                // Decodes stored bytes and caches the String only when they are valid UTF-8.
                Object ref = screenSize_;
                if (!(ref instanceof String)) {
                    ByteString bs = (ByteString) ref;
                    String s = bs.toStringUtf8();
                    if (bs.isValidUtf8()) {
                        screenSize_ = s;
                    }
                    return s;
                } else {
                    return (String) ref;
                }
            }

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public ByteString getScreenSizeBytes() {
                Object ref = screenSize_;
                if (ref instanceof String) {
                    ByteString b =
                            ByteString.copyFromUtf8((String) ref);
                    screenSize_ = b;
                    return b;
                } else {
                    return (ByteString) ref;
                }
            }

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public Builder setScreenSize(
                    String value) {
                // Null is rejected; any other string, including an empty one, sets bit 0x80.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                screenSize_ = value;

                return this;
            }

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public Builder clearScreenSize() {
                bitField0_ = (bitField0_ & ~0x00000080);
                // Resets to the default instance's empty string after clearing the bit.
                screenSize_ = getDefaultInstance().getScreenSize();

                return this;
            }

            /**
             * <pre>
             * 分辨率（屏幕尺寸）
             * </pre>
             *
             * <code>optional string screenSize = 8;</code>
             */
            public Builder setScreenSizeBytes(
                    ByteString value) {
                // Stores raw bytes, decoded only when getScreenSize is called.
                if (value == null) {
                    throw new NullPointerException();
                }
                bitField0_ |= 0x00000080;
                screenSize_ = value;

                return this;
            }
        }

        static {
            // Built with the no-init constructor and then filled by initFields, so every getter
            // returns a default, every has method returns false, and isInitialized reports false
            // for the default instance.
            defaultInstance = new DeviceTypeInfo(true);
            defaultInstance.initFields();
        }
    }

    /**
     * Read view shared by DeviceTypeInfo and its Builder, so code can inspect either one through
     * has and get methods without knowing which it holds.
     */
    public interface DeviceTypeInfoOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 操作系统
         * </pre>
         *
         * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
         */
        boolean hasPlatform();

        /**
         * <pre>
         * 操作系统
         * </pre>
         *
         * <code>required .com.baidu.im.frame.EPlatformType platform = 1;</code>
         */
        com.baidu.im.frame.pb.EnumPlatformType.EPlatformType getPlatform();

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        boolean hasModel();

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        String getModel();

        /**
         * <pre>
         * 设备型号
         * </pre>
         *
         * <code>optional string model = 2;</code>
         */
        ByteString
        getModelBytes();

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        boolean hasOs();

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        String getOs();

        /**
         * <pre>
         * 操作系统版本信息
         * </pre>
         *
         * <code>optional string os = 3;</code>
         */
        ByteString
        getOsBytes();

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        boolean hasNetwork();

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        String getNetwork();

        /**
         * <pre>
         * 网络
         * </pre>
         *
         * <code>optional string network = 4;</code>
         */
        ByteString
        getNetworkBytes();

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        boolean hasSdDouble();

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        String getSdDouble();

        /**
         * <pre>
         * 存储分开
         * </pre>
         *
         * <code>optional string sdDouble = 5;</code>
         */
        ByteString
        getSdDoubleBytes();

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        boolean hasDisplay();

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        String getDisplay();

        /**
         * <pre>
         * 设备显示
         * </pre>
         *
         * <code>optional string display = 6;</code>
         */
        ByteString
        getDisplayBytes();

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        boolean hasManu();

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        String getManu();

        /**
         * <pre>
         * 设备生产制造商
         * </pre>
         *
         * <code>optional string manu = 7;</code>
         */
        ByteString
        getManuBytes();

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        boolean hasScreenSize();

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        String getScreenSize();

        /**
         * <pre>
         * 分辨率（屏幕尺寸）
         * </pre>
         *
         * <code>optional string screenSize = 8;</code>
         */
        ByteString
        getScreenSizeBytes();
    }
}
