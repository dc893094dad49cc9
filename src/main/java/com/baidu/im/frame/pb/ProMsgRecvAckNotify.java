/*
 * Defines a protobuf lite message that carries an ordered, repeated list of MsgPushResult entries
 * as field 1, together with its parser and builder. Bytes are decoded by the stream constructor,
 * which the shared PARSER calls and every static parseFrom overload reaches. Builders assemble
 * lists copy-on-write and hand a frozen list to each built message. Messages are immutable once
 * built, so their serialized size and initialization check are computed once and cached. Field
 * tags the code does not recognise are kept as raw bytes and written back out after the known
 * field.
 */
package com.baidu.im.frame.pb;

import com.baidu.im.frame.pb.ObjMsgPushResult.MsgPushResult;
import com.baidu.im.frame.pb.ObjMsgPushResult.MsgPushResultOrBuilder;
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
 * Holder for the message type; the private constructor stops instances of the outer class.
 */
public final class ProMsgRecvAckNotify {
    private ProMsgRecvAckNotify() {
    }

    /**
     * No extensions are defined for this message, so there is nothing to add to the registry.
     */
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    /**
     * Immutable message whose only known field is the repeated MsgPushResult list; instances come
     * from the parser, a builder or the shared default instance.
     */
    public static final class MsgRecvAckNotify extends GeneratedMessageLite implements MsgRecvAckNotifyOrBuilder {
        public static final int MSGPUSHRESULT_FIELD_NUMBER = 1;
        /**
         * Every parse entry point ends here, and each call builds a new message through the stream
         * constructor.
         */
        public static Parser<MsgRecvAckNotify> PARSER = new AbstractParser<MsgRecvAckNotify>() {
            public MsgRecvAckNotify parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                return new MsgRecvAckNotify(codedInputStream, extensionRegistryLite);
            }
        };
        private static final long serialVersionUID = 0;
        /**
         * Built with the constructor that skips initFields; the static block below then sets the
         * list so the default instance holds an empty list rather than null.
         */
        private static final MsgRecvAckNotify defaultInstance = new MsgRecvAckNotify(true);
        private List<MsgPushResult> msgPushResult_;
        /**
         * Cache for isInitialized: -1 means not yet checked, 0 means false, 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * Cache for getSerializedSize; -1 means it has not been computed yet.
         */
        private int memoizedSerializedSize;
        /**
         * Raw bytes of fields this class does not recognise, kept so they can be re-emitted by
         * writeTo and merged by the builder.
         */
        private final ByteString unknownFields;

        static {
            defaultInstance.initFields();
        }

        /**
         * Reads tags until tag 0 (end of input) or until parseUnknownField reports an end-group
         * tag, appending each field-1 entry in wire order.
         */
        private MsgRecvAckNotify(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            initFields();
            ByteString.Output newOutput = ByteString.newOutput();
            CodedOutputStream newInstance = CodedOutputStream.newInstance(newOutput);
            // The loop flag is z; bit 1 of i records that the list has been replaced by a private
            // ArrayList.
            boolean z = false;
            int i = 0;
            while (!z) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        switch (readTag) {
                            case 0:
                                z = true;
                                break;
                            // Tag 10 is field number 1 with wire type 2 (length-delimited): (1 <<
                            // 3) | 2 = 10.
                            case 10:
                                // initFields left an immutable empty list, so the first entry
                                // swaps in a fresh ArrayList; later entries reuse it.
                                if ((i & 1) != 1) {
                                    this.msgPushResult_ = new ArrayList();
                                    i |= 1;
                                }
                                this.msgPushResult_.add(codedInputStream.readMessage(MsgPushResult.PARSER, extensionRegistryLite));
                                break;
                            default:
                                // Unrecognised fields are copied into newInstance, which buffers
                                // into newOutput and later becomes unknownFields.
                                if (parseUnknownField(codedInputStream, newInstance, extensionRegistryLite, readTag)) {
                                    break;
                                } else {
                                    z = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly built message lets Builder.mergeFrom keep the
                        // entries read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        throw new InvalidProtocolBufferException(e2.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    // On failure the same finishing steps as the normal path run, so the partial
                    // message attached to the exception still has a read-only list and its unknown
                    // bytes.
                    if ((i & 1) == 1) {
                        this.msgPushResult_ = Collections.unmodifiableList(this.msgPushResult_);
                    }
                    try {
                        // The coded stream buffers internally; it must be flushed before newOutput
                        // is turned into bytes, or buffered unknown fields would be lost.
                        newInstance.flush();
                    } catch (IOException e3) {
                    } finally {
                        this.unknownFields = newOutput.toByteString();
                    }
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Freezes the list only if this parse allocated one; otherwise it is still the
            // immutable empty list from initFields.
            if ((i & 1) == 1) {
                this.msgPushResult_ = Collections.unmodifiableList(this.msgPushResult_);
            }
            try {
                newInstance.flush();
            } catch (IOException e4) {
            } finally {
                this.unknownFields = newOutput.toByteString();
            }
            makeExtensionsImmutable();
        }

        /**
         * Used by buildPartial, which assigns msgPushResult_ right after this returns.
         */
        private MsgRecvAckNotify(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Only used for the default instance; the list stays null until the static block calls
         * initFields.
         */
        private MsgRecvAckNotify(boolean z) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        public static MsgRecvAckNotify getDefaultInstance() {
            return defaultInstance;
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        /**
         * The new builder starts out sharing the prototype's list; the first edit copies it.
         */
        public static Builder newBuilder(MsgRecvAckNotify msgRecvAckNotify) {
            return newBuilder().mergeFrom(msgRecvAckNotify);
        }

        public static MsgRecvAckNotify parseDelimitedFrom(InputStream inputStream) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream);
        }

        public static MsgRecvAckNotify parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseDelimitedFrom(inputStream, extensionRegistryLite);
        }

        public static MsgRecvAckNotify parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString);
        }

        public static MsgRecvAckNotify parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(byteString, extensionRegistryLite);
        }

        public static MsgRecvAckNotify parseFrom(CodedInputStream codedInputStream) throws IOException {
            return PARSER.parseFrom(codedInputStream);
        }

        public static MsgRecvAckNotify parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(codedInputStream, extensionRegistryLite);
        }

        public static MsgRecvAckNotify parseFrom(InputStream inputStream) throws IOException {
            return PARSER.parseFrom(inputStream);
        }

        public static MsgRecvAckNotify parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return PARSER.parseFrom(inputStream, extensionRegistryLite);
        }

        public static MsgRecvAckNotify parseFrom(byte[] bArr) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr);
        }

        public static MsgRecvAckNotify parseFrom(byte[] bArr, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(bArr, extensionRegistryLite);
        }

        /**
         * Sets the list to the shared immutable empty list, the state for a message with no
         * entries.
         */
        private void initFields() {
            this.msgPushResult_ = Collections.emptyList();
        }

        public MsgRecvAckNotify getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Throws IndexOutOfBoundsException when i is outside 0 to count minus one.
         */
        public MsgPushResult getMsgPushResult(int i) {
            return this.msgPushResult_.get(i);
        }

        public int getMsgPushResultCount() {
            return this.msgPushResult_.size();
        }

        /**
         * Hands back the message's own list, which construction leaves read-only, so callers
         * cannot change the message through it.
         */
        public List<MsgPushResult> getMsgPushResultList() {
            return this.msgPushResult_;
        }

        public MsgPushResultOrBuilder getMsgPushResultOrBuilder(int i) {
            return this.msgPushResult_.get(i);
        }

        public List<? extends MsgPushResultOrBuilder> getMsgPushResultOrBuilderList() {
            return this.msgPushResult_;
        }

        public Parser<MsgRecvAckNotify> getParserForType() {
            return PARSER;
        }

        /**
         * Adds, for each entry, its tag byte, its length varint and its body, then the unknown
         * bytes; for example one entry whose body is 5 bytes gives 1 + 1 + 5 = 7. The result is
         * cached because the message cannot change.
         */
        public int getSerializedSize() {
            int i = this.memoizedSerializedSize;
            if (i != -1) {
                return i;
            }
            int i2 = 0;
            for (int i3 = 0; i3 < this.msgPushResult_.size(); i3++) {
                i2 += CodedOutputStream.computeMessageSize(1, this.msgPushResult_.get(i3));
            }
            int size = i2 + this.unknownFields.size();
            this.memoizedSerializedSize = size;
            return size;
        }

        /**
         * The message has no required fields of its own, so it counts as initialized when every
         * entry does; an empty list gives true. The answer is cached in memoizedIsInitialized.
         */
        public final boolean isInitialized() {
            byte b = this.memoizedIsInitialized;
            if (b == 1) {
                return true;
            }
            if (b == 0) {
                return false;
            }
            for (int i = 0; i < getMsgPushResultCount(); i++) {
                if (!getMsgPushResult(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            this.memoizedIsInitialized = 1;
            return true;
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Java serialization goes through the superclass replacement object instead of these
         * fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Computing the size first fills the nested size caches that writeMessage uses for each
         * length prefix. Entries are written in list order and unknown bytes come last, so on
         * re-serialization they follow field 1 whatever their original position.
         */
        public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
            getSerializedSize();
            for (int i = 0; i < this.msgPushResult_.size(); i++) {
                codedOutputStream.writeMessage(1, this.msgPushResult_.get(i));
            }
            codedOutputStream.writeRawBytes(this.unknownFields);
        }

        /**
         * Builds MsgRecvAckNotify instances; bit 1 of bitField0_ means msgPushResult_ is a private
         * ArrayList owned by this builder, and a clear bit means the list may be shared or
         * immutable and must not be changed in place.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MsgRecvAckNotify, Builder> implements MsgRecvAckNotifyOrBuilder {
            private int bitField0_;
            private List<MsgPushResult> msgPushResult_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Copy-on-write step that every mutator calls first, so lists shared with built
             * messages or merged messages are never changed.
             */
            private void ensureMsgPushResultIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.msgPushResult_ = new ArrayList(this.msgPushResult_);
                    this.bitField0_ |= 1;
                }
            }

            private void maybeForceBuilderInitialization() {
            }

            /**
             * Appends the entries in the iterable's order after the current ones.
             */
            public Builder addAllMsgPushResult(Iterable<? extends MsgPushResult> iterable) {
                ensureMsgPushResultIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.msgPushResult_);
                return this;
            }

            /**
             * The nested builder is built at this point, so an uninitialized nested entry throws
             * here; i must be between 0 and the current count.
             */
            public Builder addMsgPushResult(int i, MsgPushResult.Builder builder) {
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.add(i, builder.build());
                return this;
            }

            /**
             * Null is rejected before the copy-on-write step, so a failed call leaves the list
             * untouched.
             */
            public Builder addMsgPushResult(int i, MsgPushResult msgPushResult) {
                if (msgPushResult == null) {
                    throw new NullPointerException();
                }
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.add(i, msgPushResult);
                return this;
            }

            public Builder addMsgPushResult(MsgPushResult.Builder builder) {
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.add(builder.build());
                return this;
            }

            public Builder addMsgPushResult(MsgPushResult msgPushResult) {
                if (msgPushResult == null) {
                    throw new NullPointerException();
                }
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.add(msgPushResult);
                return this;
            }

            /**
             * Same as buildPartial, but throws when any entry is not initialized.
             */
            public MsgRecvAckNotify build() {
                MsgRecvAckNotify buildPartial = buildPartial();
                if (buildPartial.isInitialized()) {
                    return buildPartial;
                }
                throw newUninitializedMessageException(buildPartial);
            }

            /**
             * Freezing the list and clearing bit 1 lets the message and the builder share one
             * read-only list; a later builder edit copies it again, so the built message never
             * changes.
             */
            public MsgRecvAckNotify buildPartial() {
                MsgRecvAckNotify msgRecvAckNotify = new MsgRecvAckNotify(this);
                int i = this.bitField0_;
                if ((this.bitField0_ & 1) == 1) {
                    this.msgPushResult_ = Collections.unmodifiableList(this.msgPushResult_);
                    this.bitField0_ &= -2;
                }
                msgRecvAckNotify.msgPushResult_ = this.msgPushResult_;
                return msgRecvAckNotify;
            }

            /**
             * Resets the list to the shared empty list; clearing the bit keeps the next edit from
             * writing into it.
             */
            public Builder clear() {
                super.clear();
                this.msgPushResult_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            public Builder clearMsgPushResult() {
                this.msgPushResult_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Building partially freezes this builder's list as a side effect, and the new builder
             * then shares it until one of them edits.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public MsgRecvAckNotify getDefaultInstanceForType() {
                return MsgRecvAckNotify.getDefaultInstance();
            }

            public MsgPushResult getMsgPushResult(int i) {
                return this.msgPushResult_.get(i);
            }

            public int getMsgPushResultCount() {
                return this.msgPushResult_.size();
            }

            /**
             * Returns a read-only view, so the builder's list can only change through the
             * builder's own methods.
             */
            public List<MsgPushResult> getMsgPushResultList() {
                return Collections.unmodifiableList(this.msgPushResult_);
            }

            /**
             * Not cached, unlike the message version, because the builder's contents keep
             * changing.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getMsgPushResultCount(); i++) {
                    if (!getMsgPushResult(i).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Merging the default instance is a no-op. Otherwise entries are appended: builder [a]
             * merged with [b, c] gives [a, b, c], and unknown bytes are concatenated in the same
             * order.
             */
            public Builder mergeFrom(MsgRecvAckNotify msgRecvAckNotify) {
                if (msgRecvAckNotify != MsgRecvAckNotify.getDefaultInstance()) {
                    if (!msgRecvAckNotify.msgPushResult_.isEmpty()) {
                        // An empty builder adopts the other message's read-only list without
                        // copying; clearing bit 1 makes the next edit copy it first.
                        if (this.msgPushResult_.isEmpty()) {
                            this.msgPushResult_ = msgRecvAckNotify.msgPushResult_;
                            this.bitField0_ &= -2;
                        } else {
                            ensureMsgPushResultIsMutable();
                            this.msgPushResult_.addAll(msgRecvAckNotify.msgPushResult_);
                        }
                    }
                    setUnknownFields(getUnknownFields().concat(msgRecvAckNotify.unknownFields));
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
                MsgRecvAckNotify msgRecvAckNotify = null;
                MsgRecvAckNotify parsePartialFrom;
                try {
                    try {
                        // Parses a complete message from the stream and then merges it into this
                        // builder, so existing entries stay ahead of the parsed ones.
                        parsePartialFrom = MsgRecvAckNotify.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                    } catch (InvalidProtocolBufferException e) {
                        msgRecvAckNotify = (MsgRecvAckNotify) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was parsed before the failure
                    if (msgRecvAckNotify != null) {
                        mergeFrom(msgRecvAckNotify);
                    }
                    throw th;
                }
                if (parsePartialFrom != null) {
                    mergeFrom(parsePartialFrom);
                }
                return this;
            }

            /**
             * Throws IndexOutOfBoundsException for a bad index, after the list has already been
             * copied.
             */
            public Builder removeMsgPushResult(int i) {
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.remove(i);
                return this;
            }

            /**
             * Replaces the entry at i; the nested builder is built first, so a bad entry throws
             * before the list changes.
             */
            public Builder setMsgPushResult(int i, MsgPushResult.Builder builder) {
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.set(i, builder.build());
                return this;
            }

            public Builder setMsgPushResult(int i, MsgPushResult msgPushResult) {
                if (msgPushResult == null) {
                    throw new NullPointerException();
                }
                ensureMsgPushResultIsMutable();
                this.msgPushResult_.set(i, msgPushResult);
                return this;
            }
        }
    }

    /**
     * Read accessors shared by the message and its builder, so callers can read either one the
     * same way.
     */
    public interface MsgRecvAckNotifyOrBuilder extends MessageLiteOrBuilder {
        MsgPushResult getMsgPushResult(int i);

        int getMsgPushResultCount();

        List<MsgPushResult> getMsgPushResultList();
    }
}
