/*
 * Defines a protocol buffer lite message for push data: a required message-type enum (field 1) and
 * two optional sub-messages, a normal message (field 2) and a system notify message (field 3).
 * Bytes come in through the static parseFrom overloads, all of which go to PARSER; its parsing
 * constructor reads tags into fields and keeps unrecognised data as raw unknown bytes. writeTo and
 * getSerializedSize turn a message back into bytes and write those unknown bytes after the known
 * fields. Built messages are not changed afterwards; edits go through Builder, which tracks set
 * fields with the same presence bits (1, 2, 4) and copies them across in buildPartial. Both
 * classes implement PushDataOrBuilder, so the same getters and has-checks work on either.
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
 * Only a holder for the nested types; the private constructor keeps it from ever being
 * instantiated.
 */
public final class ObjPushData {
    private ObjPushData() {
    }

    /**
     * The body is empty because no extensions are declared here, so callers can pass any registry
     * and nothing is added.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class PushData extends GeneratedMessageLite
            implements ObjPushData.PushDataOrBuilder {
        /**
         * A wire tag is (field number << 3) | wire type, so field 1 as a varint enum gives tag 8,
         * and fields 2 and 3 as length-delimited messages give tags 18 and 26, the cases read in
         * the parsing constructor.
         */
        public static final int MESSAGETYPE_FIELD_NUMBER = 1;
        public static final int NORMALMESSAGE_FIELD_NUMBER = 2;
        public static final int SYSNOTIFYMESSAGE_FIELD_NUMBER = 3;
        private static final long serialVersionUID = 0L;

        /**
         * Every static parseFrom and Builder.mergeFrom go through this parser. parsePartialFrom
         * returns messages even without messageType; the library's non-partial parse methods then
         * reject such messages through isInitialized.
         */
        public static Parser<PushData> PARSER = new AbstractParser<PushData>() {
            @Override
            public PushData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new PushData(input, extensionRegistry);
            }
        };

        /**
         * Shared empty message with no presence bits, default field values and no unknown bytes;
         * Builder.mergeFrom compares against it by identity.
         */
        private static final PushData defaultInstance;

        /**
         * Presence bits: 1 for messageType, 2 for normalMessage, 4 for sysNotifyMessage. Unset
         * fields still hold default values, so the has-methods, not null checks, tell whether a
         * field was present.
         */
        private int bitField0_;
        private EnumMessageType.EMessageType messageType_;
        private ObjNormalMessage.NormalMessage normalMessage_;
        private ObjNotifyMessage.NotifyMessage sysNotifyMessage_;
        /**
         * Raw bytes of fields this code does not recognise, including enum numbers with no
         * constant; writeTo writes them back verbatim and getSerializedSize counts them.
         */
        private final ByteString unknownFields;

        /**
         * Only Builder.buildPartial calls this; it sets the field values and presence bits after
         * this returns, while the unknown bytes come from the builder here.
         */
        private PushData(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance in the static block, which then sets field defaults
         * through initFields.
         */
        private PushData(boolean noInit) {
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Reads tags until the end of input (tag 0), or until parseUnknownField reports an
         * end-group tag. Defaults are set first so that fields absent from the input read as
         * defaults.
         */
        private PushData(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            initFields();
            // Unrecognised fields are copied into this growable buffer and turned into a
            // ByteString in the finally block.
            ByteString.Output unknownFields = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOut = CodedOutputStream.newInstance(unknownFields);

            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // parseUnknownField copies the field into the unknown buffer; a false
                            // return marks an end-group tag, which ends this message.
                            if (!parseUnknownField(input, unknownFieldsCodedOut, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        case 8:
                            int rawValue = input.readEnum();
                            EnumMessageType.EMessageType value = EnumMessageType.EMessageType.valueOf(rawValue);
                            // A null here means the number matches no EMessageType constant. For
                            // example, if raw value 99 has no constant, bit 1 stays clear and tag
                            // 8 plus 99 go to the unknown bytes, so hasMessageType is false and
                            // isInitialized fails.
                            if (value == null) {
                                // keep unrecognised enum values as unknown fields
                                unknownFieldsCodedOut.writeRawVarint32(tag);
                                unknownFieldsCodedOut.writeRawVarint32(rawValue);
                            } else {
                                this.bitField0_ |= 1;
                                this.messageType_ = value;
                            }
                            break;
                        case 18:
                            ObjNormalMessage.NormalMessage.Builder subBuilder = null;
                            // If field 2 already appeared earlier in the same input, the new
                            // occurrence is merged into the earlier one instead of replacing it.
                            // Fields set in the later copy win, and others keep their earlier
                            // values.
                            if ((this.bitField0_ & 0x2) == 2) {
                                subBuilder = this.normalMessage_.toBuilder();
                            }
                            // readMessage reads the varint length prefix and then parses exactly
                            // that many bytes as the sub-message.
                            this.normalMessage_ = input.readMessage(ObjNormalMessage.NormalMessage.PARSER, extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.normalMessage_);
                                this.normalMessage_ = subBuilder.buildPartial();
                            }
                            this.bitField0_ |= 2;
                            break;
                        case 26:
                            ObjNotifyMessage.NotifyMessage.Builder subBuilder1 = null;
                            // Same merge rule as field 2, using presence bit 4.
                            if ((this.bitField0_ & 0x4) == 4) {
                                subBuilder1 = this.sysNotifyMessage_.toBuilder();
                            }
                            this.sysNotifyMessage_ = input.readMessage(ObjNotifyMessage.NotifyMessage.PARSER, extensionRegistry);
                            if (subBuilder1 != null) {
                                subBuilder1.mergeFrom(this.sysNotifyMessage_);
                                this.sysNotifyMessage_ = subBuilder1.buildPartial();
                            }
                            this.bitField0_ |= 4;
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached so that Builder.mergeFrom can still merge
                // the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Other I/O errors are wrapped so that callers of this parser see only
                // InvalidProtocolBufferException, still carrying the partial message.
                throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike. Buffered unknown bytes are flushed and
                // stored even if the flush throws, so an unfinished message still carries what was
                // collected.
                try {
                    unknownFieldsCodedOut.flush();
                } catch (IOException e) {
                } finally {
                    this.unknownFields = unknownFields.toByteString();
                }
                makeExtensionsImmutable();
            }
        }

        static {
            // The default instance is built once at class load, with presence bits at 0 and empty
            // unknown bytes.
            defaultInstance = new PushData(true);
            defaultInstance.initFields();
        }

        @Override
        public PushData getDefaultInstanceForType() {
            return PushData.defaultInstance;
        }

        public static PushData getDefaultInstance() {
            return PushData.defaultInstance;
        }

        @Override
        public Parser<PushData> getParserForType() {
            return PARSER;
        }

        @Override
        public EnumMessageType.EMessageType getMessageType() {
            return this.messageType_;
        }

        @Override
        public boolean hasMessageType() {
            return (this.bitField0_ & 0x1) == 1;
        }

        @Override
        public ObjNormalMessage.NormalMessage getNormalMessage() {
            return this.normalMessage_;
        }

        @Override
        public boolean hasNormalMessage() {
            return (this.bitField0_ & 0x2) == 2;
        }

        @Override
        public ObjNotifyMessage.NotifyMessage getSysNotifyMessage() {
            return this.sysNotifyMessage_;
        }

        @Override
        public boolean hasSysNotifyMessage() {
            return (this.bitField0_ & 0x4) == 4;
        }

        private void initFields() {
            this.messageType_ = EnumMessageType.EMessageType.NORMAL_MSG;
            this.normalMessage_ = ObjNormalMessage.NormalMessage.getDefaultInstance();
            this.sysNotifyMessage_ = ObjNotifyMessage.NotifyMessage.getDefaultInstance();
        }

        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true. The
         * cache holds because a built message's fields do not change.
         */
        private byte memoizedIsInitialized = -1;

        @Override
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) return true;
            if (isInitialized == 0) {
                return false;
            }
            // messageType is required, so its absence fails the check. The sub-messages are
            // optional, but when present they must themselves be initialized.
            if (!hasMessageType()) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if ((hasNormalMessage()) && (!getNormalMessage().isInitialized())) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            if ((hasSysNotifyMessage()) && (!getSysNotifyMessage().isInitialized())) {
                this.memoizedIsInitialized = 0;
                return false;
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Called for its side effect. It computes and caches this message's size and, through
            // computeMessageSize, each sub-message's size, which writeMessage needs for the length
            // prefixes.
            getSerializedSize();
            // Fields are written in field-number order, and only when their presence bit is set;
            // the unknown bytes go last.
            if ((this.bitField0_ & 0x1) == 1) {
                output.writeEnum(1, this.messageType_.getNumber());
            }
            if ((this.bitField0_ & 0x2) == 2) {
                output.writeMessage(2, this.normalMessage_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                output.writeMessage(3, this.sysNotifyMessage_);
            }
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * -1 marks "not computed", since a real size is never negative.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if ((this.bitField0_ & 0x1) == 1) {
                // For an enum number from 0 to 127 this adds 2 bytes: one tag byte (8) and one
                // varint byte.
                size += CodedOutputStream.computeEnumSize(1, this.messageType_.getNumber());
            }
            if ((this.bitField0_ & 0x2) == 2) {
                // This counts the tag, the length varint and the body; a 10-byte sub-message adds
                // 1 + 1 + 10 = 12 bytes.
                size += CodedOutputStream.computeMessageSize(2, this.normalMessage_);
            }
            if ((this.bitField0_ & 0x4) == 4) {
                size += CodedOutputStream.computeMessageSize(3, this.sysNotifyMessage_);
            }

            size += this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each overload delegates to PARSER, so each one rejects input that lacks messageType. The
         * delimited variants first read a varint length prefix, which lets several messages share
         * one stream.
         */
        public static PushData parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PushData.PARSER.parseFrom(data);
        }

        public static PushData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PushData.PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushData parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PushData.PARSER.parseFrom(data);
        }

        public static PushData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PushData.PARSER.parseFrom(data, extensionRegistry);
        }

        public static PushData parseFrom(InputStream input) throws IOException {
            return PushData.PARSER.parseFrom(input);
        }

        public static PushData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PushData.PARSER.parseFrom(input, extensionRegistry);
        }

        public static PushData parseDelimitedFrom(InputStream input) throws IOException {
            return PushData.PARSER.parseDelimitedFrom(input);
        }

        public static PushData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PushData.PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        public static PushData parseFrom(CodedInputStream input) throws IOException {
            return PushData.PARSER.parseFrom(input);
        }

        public static PushData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return PushData.PARSER.parseFrom(input, extensionRegistry);
        }

        public static PushData.Builder newBuilder() {
            return PushData.Builder.create();
        }

        @Override
        public PushData.Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies the prototype's set fields and unknown bytes into a fresh builder; toBuilder uses
         * this so that edits never touch the original message.
         */
        public static PushData.Builder newBuilder(PushData prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public PushData.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<PushData, Builder>
                implements ObjPushData.PushDataOrBuilder {
            /**
             * Uses the same bit layout as the message: 1 for messageType, 2 for normalMessage, 4
             * for sysNotifyMessage.
             */
            private int bitField0_;
            private EnumMessageType.EMessageType messageType_ = EnumMessageType.EMessageType.NORMAL_MSG;
            private ObjNormalMessage.NormalMessage normalMessage_ = ObjNormalMessage.NormalMessage.getDefaultInstance();
            private ObjNotifyMessage.NotifyMessage sysNotifyMessage_ = ObjNotifyMessage.NotifyMessage.getDefaultInstance();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static PushData.Builder create() {
                return new Builder();
            }

            @Override
            public Builder clear() {
                super.clear();
                this.messageType_ = EnumMessageType.EMessageType.NORMAL_MSG;
                // -2, -3 and -5 are ~1, ~2 and ~4 in two's complement, so each mask clears a
                // single presence bit; for example, 7 & -3 = 5.
                this.bitField0_ &= -2;
                this.normalMessage_ = ObjNormalMessage.NormalMessage.getDefaultInstance();
                this.bitField0_ &= -3;
                this.sysNotifyMessage_ = ObjNotifyMessage.NotifyMessage.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder clone() {
                // Goes through buildPartial, so cloning works even while the required messageType
                // is unset.
                return create().mergeFrom(buildPartial());
            }

            @Override
            public PushData getDefaultInstanceForType() {
                return PushData.getDefaultInstance();
            }

            /**
             * Unlike the message, this check is not cached, because the builder's fields can still
             * change.
             */
            @Override
            public final boolean isInitialized() {
                if (!hasMessageType()) {
                    return false;
                }
                if ((hasNormalMessage()) && (!getNormalMessage().isInitialized())) {
                    return false;
                }
                if ((hasSysNotifyMessage()) && (!getSysNotifyMessage().isInitialized())) {
                    return false;
                }
                return true;
            }

            @Override
            public PushData build() {
                // Throws when messageType was never set or a present sub-message is incomplete;
                // for example, newBuilder().build() throws.
                PushData result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            @Override
            public PushData buildPartial() {
                // Values are copied whether or not their bit is set, and the bits are carried over
                // one for one. The sub-message references are shared with the result rather than
                // copied.
                PushData result = new PushData(this);
                int from_bitField0_ = this.bitField0_;
                int to_bitField0_ = 0;
                if ((from_bitField0_ & 0x1) == 1) {
                    to_bitField0_ |= 1;
                }
                result.messageType_ = this.messageType_;
                if ((from_bitField0_ & 0x2) == 2) {
                    to_bitField0_ |= 2;
                }
                result.normalMessage_ = this.normalMessage_;
                if ((from_bitField0_ & 0x4) == 4) {
                    to_bitField0_ |= 4;
                }
                result.sysNotifyMessage_ = this.sysNotifyMessage_;
                result.bitField0_ = to_bitField0_;
                return result;
            }

            @Override
            public PushData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // On a parse error, whatever was read before the failure is still merged into this
                // builder before the exception is rethrown.
                PushData parsedMessage = null;
                try {
                    parsedMessage = PushData.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PushData) e.getUnfinishedMessage();
                    throw e;
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public EnumMessageType.EMessageType getMessageType() {
                return this.messageType_;
            }

            @Override
            public boolean hasMessageType() {
                return (this.bitField0_ & 0x1) == 1;
            }

            /**
             * Null is rejected with NullPointerException, so a set field never holds null.
             */
            public PushData.Builder setMessageType(EnumMessageType.EMessageType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.bitField0_ |= 1;
                this.messageType_ = value;
                return this;
            }

            /**
             * Restores the NORMAL_MSG default and clears bit 1. getMessageType still returns
             * NORMAL_MSG, but hasMessageType is false and build will throw.
             */
            public PushData.Builder clearMessageType() {
                this.bitField0_ &= -2;
                this.messageType_ = EnumMessageType.EMessageType.NORMAL_MSG;
                return this;
            }

            @Override
            public ObjNormalMessage.NormalMessage getNormalMessage() {
                return this.normalMessage_;
            }

            @Override
            public boolean hasNormalMessage() {
                return (this.bitField0_ & 0x2) == 2;
            }

            public PushData.Builder setNormalMessage(ObjNormalMessage.NormalMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.normalMessage_ = value;
                this.bitField0_ |= 2;
                return this;
            }

            /**
             * Takes the result of the given builder's build at call time; a null builder causes a
             * NullPointerException from that call.
             */
            public PushData.Builder setNormalMessage(ObjNormalMessage.NormalMessage.Builder builderForValue) {
                this.normalMessage_ = builderForValue.build();
                this.bitField0_ |= 2;
                return this;
            }

            public PushData.Builder clearNormalMessage() {
                this.normalMessage_ = ObjNormalMessage.NormalMessage.getDefaultInstance();
                this.bitField0_ &= -3;
                return this;
            }

            @Override
            public ObjNotifyMessage.NotifyMessage getSysNotifyMessage() {
                return this.sysNotifyMessage_;
            }

            @Override
            public boolean hasSysNotifyMessage() {
                return (this.bitField0_ & 0x4) == 4;
            }

            public PushData.Builder setSysNotifyMessage(ObjNotifyMessage.NotifyMessage value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.sysNotifyMessage_ = value;
                this.bitField0_ |= 4;
                return this;
            }

            /**
             * Builder variant for field 3, mirroring setNormalMessage(Builder) and setting bit 4.
             */
            public Builder setSysNotifyMessage(ObjNotifyMessage.NotifyMessage.Builder value) {
                this.sysNotifyMessage_ = value.build();
                this.bitField0_ |= 4;
                return this;
            }

            public PushData.Builder clearSysNotifyMessage() {
                this.sysNotifyMessage_ = ObjNotifyMessage.NotifyMessage.getDefaultInstance();
                this.bitField0_ &= -5;
                return this;
            }

            @Override
            public Builder mergeFrom(PushData other) {
                // The default instance has no bits set and no unknown bytes, so merging it would
                // change nothing.
                if (other == PushData.getDefaultInstance()) return this;

                // A present messageType overwrites this one, present sub-messages merge field by
                // field, and the other message's unknown bytes are appended after this builder's
                // own.
                if (other.hasMessageType()) {
                    setMessageType(other.getMessageType());
                }
                if (other.hasNormalMessage()) {
                    mergeNormalMessage(other.getNormalMessage());
                }
                if (other.hasSysNotifyMessage()) {
                    mergeSysNotifyMessage(other.getSysNotifyMessage());
                }
                setUnknownFields(getUnknownFields().concat(other.unknownFields));
                return this;
            }

            public PushData.Builder mergeNormalMessage(ObjNormalMessage.NormalMessage value) {
                // If field 2 is unset, or still the shared default instance, the value is adopted
                // as is. Otherwise the two are merged into a new message with buildPartial, so no
                // required-field check runs at this point.
                if (((this.bitField0_ & 0x2) != 2) || (this.normalMessage_ == ObjNormalMessage.NormalMessage.getDefaultInstance()))
                    this.normalMessage_ = value;
                else {
                    this.normalMessage_ = ObjNormalMessage.NormalMessage.newBuilder(this.normalMessage_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 2;

                return this;
            }

            /**
             * Same rule as mergeNormalMessage, applied to field 3 and presence bit 4.
             */
            public PushData.Builder mergeSysNotifyMessage(ObjNotifyMessage.NotifyMessage value) {
                if (((this.bitField0_ & 0x4) != 4) || (this.sysNotifyMessage_ == ObjNotifyMessage.NotifyMessage.getDefaultInstance()))
                    this.sysNotifyMessage_ = value;
                else {
                    this.sysNotifyMessage_ = ObjNotifyMessage.NotifyMessage.newBuilder(this.sysNotifyMessage_).mergeFrom(value).buildPartial();
                }
                this.bitField0_ |= 4;

                return this;
            }
        }
    }

    /**
     * Read-only view shared by the message and its Builder, so code that only reads fields can
     * accept either.
     */
    public static abstract interface PushDataOrBuilder extends MessageLiteOrBuilder {
        public abstract EnumMessageType.EMessageType getMessageType();

        public abstract boolean hasMessageType();

        public abstract ObjNormalMessage.NormalMessage getNormalMessage();

        public abstract boolean hasNormalMessage();

        public abstract ObjNotifyMessage.NotifyMessage getSysNotifyMessage();

        public abstract boolean hasSysNotifyMessage();
    }
}
