/*
 * Defines protocol-buffer lite message types for push delivery: a PushMsgs container holding a
 * repeated list of PushOneMsg entries. Each entry carries an id, a confirm mode, online and
 * offline byte payloads, a packet type and an ack id. Data enters in one of two ways: through each
 * type's static PARSER, whose private stream constructor reads tags off a CodedInputStream, or
 * through a Builder, whose setters record presence in bitField0_ bits and whose buildPartial
 * copies values and bits into an immutable message. Built messages cache their completeness check
 * and serialized size, and writeTo calls getSerializedSize first so lengths are known before
 * writing. Fields the parser does not recognize, including out-of-range enum numbers, are kept as
 * raw bytes and written back after the known fields.
 */
package com.baidu.im.frame.pb;

import com.google.protobuf.AbstractMessageLite;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serves only as a namespace for the nested types; the private constructor prevents instances.
 */
public final class ProPush {

	private ProPush() {
	}

	/**
	 * No extensions are declared here, so this adds nothing to the registry.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	/**
	 * Each constant is declared with a position index and a wire number; only the wire number (1
	 * or 2) is stored, written and compared.
	 */
	public static enum EConfirmMode implements Internal.EnumLite {
		ALWAYS_YES(0, 1), ALWAYS_NO(1, 2);

		public final static int ALWAYS_YES_VALUE = 1;
		public final static int ALWAYS_NO_VALUE = 2;

		public final int getNumber() {
			return value;
		}

		/**
		 * Maps a wire number back to a constant; any other number, such as 0 or 3, yields null,
		 * which the PushOneMsg parser treats as an unknown value rather than setting the field.
		 */
		public static EConfirmMode valueOf(int value) {
			switch (value) {
			case 1:
				return ALWAYS_YES;
			case 2:
				return ALWAYS_NO;
			default:
				return null;
			}
		}

		public static Internal.EnumLiteMap<EConfirmMode> internalGetValueMap() {
			return internalValueMap;
		}

		/**
		 * Lookup table handed to the protobuf runtime; it forwards to valueOf(int), so the same
		 * null-on-unknown rule applies.
		 */
		private static Internal.EnumLiteMap<EConfirmMode> internalValueMap = new Internal.EnumLiteMap<EConfirmMode>() {
			public EConfirmMode findValueByNumber(int number) {
				return EConfirmMode.valueOf(number);
			}
		};

		private final int value;

		/**
		 * index is discarded; ALWAYS_YES(0, 1) stores 1 as its number.
		 */
		private EConfirmMode(int index, int value) {
			this.value = value;
		}
	}

	/**
	 * Immutable holder for repeated field 1 of PushOneMsg entries; instances come from the
	 * Builder, from PARSER or from the shared default instance.
	 */
	public static final class PushMsgs extends GeneratedMessageLite implements
			PushMsgsOrBuilder {
		/**
		 * Builder path: buildPartial assigns msgs_ after this returns, and the memo fields start
		 * at -1, meaning not yet computed.
		 */
		private PushMsgs(GeneratedMessageLite.Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Used only for the default instance; the static block then calls initFields to give it
		 * the shared empty list.
		 */
		private PushMsgs(boolean noInit) {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			this.unknownFields = ByteString.EMPTY;
		}

		public static final int MSGS_FIELD_NUMBER = 1;
		/**
		 * Read-only once the message exists: buildPartial and the parsing constructor either wrap
		 * it in an unmodifiable list or leave the shared empty list.
		 */
		private List<ProPush.PushOneMsg> msgs_;

		/**
		 * Returns the stored list itself without copying; because it is read-only, attempts to
		 * change it throw.
		 */
		public List<ProPush.PushOneMsg> getMsgsList() {
			return this.msgs_;
		}

		public List<? extends ProPush.PushOneMsgOrBuilder> getMsgsOrBuilderList() {
			return this.msgs_;
		}

		public int getMsgsCount() {
			return this.msgs_.size();
		}

		public ProPush.PushOneMsg getMsgs(int index) {
			return (ProPush.PushOneMsg) this.msgs_.get(index);
		}

		public ProPush.PushOneMsgOrBuilder getMsgsOrBuilder(int index) {
			return (ProPush.PushOneMsgOrBuilder) this.msgs_.get(index);
		}

		private void initFields() {
			this.msgs_ = Collections.emptyList();
		}

		/**
		 * Tri-state cache: -1 not checked yet, 0 some entry lacks required data, 1 complete.
		 */
		private byte memoizedIsInitialized;
		/**
		 * Stays -1 until getSerializedSize first runs; caching is sound because the message does
		 * not change after construction.
		 */
		private int memoizedSerializedSize;
		private static final long serialVersionUID = 0L;
		/**
		 * Raw bytes of fields this type does not recognize, kept so they can be written back out
		 * unchanged.
		 */
		private final ByteString unknownFields;

		/**
		 * Checks each entry's required fields once and caches the answer; an empty list counts as
		 * complete. If entry 2 of 3 lacks msgId, the loop stops there, stores 0, and later calls
		 * return false at once.
		 */
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			for (int i = 0; i < getMsgsCount(); i++) {
				if (!getMsgs(i).isInitialized()) {
					this.memoizedIsInitialized = 0;
					return false;
				}
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * getSerializedSize runs first so the size of this message and of each nested entry is
		 * cached; each entry is then written as field 1 with a length prefix, in list order,
		 * followed by the unknown bytes.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			for (int i = 0; i < this.msgs_.size(); i++) {
				output.writeMessage(1, this.msgs_.get(i));
			}
			output.writeRawBytes(this.unknownFields);
		}

		/**
		 * Sums each entry's tagged, length-prefixed size plus the unknown bytes. Example: entries
		 * of 5 and 130 bytes cost (1+1+5) + (1+2+130) = 140, because a length of 130 needs a
		 * two-byte varint.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			for (int i = 0; i < this.msgs_.size(); i++) {
				size += CodedOutputStream.computeMessageSize(1,
						this.msgs_.get(i));
			}
			size += this.unknownFields.size();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Java serialization is delegated to the superclass's replacement object.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * All parseFrom overloads forward to PARSER, which throws InvalidProtocolBufferException
		 * for malformed bytes and also when an entry lacks msgId or confirmMode.
		 */
		public static ProPush.PushMsgs parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(data)));
		}

		public static ProPush.PushMsgs parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(data,
					extensionRegistry)));
		}

		public static ProPush.PushMsgs parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(data)));
		}

		public static ProPush.PushMsgs parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(data,
					extensionRegistry)));
		}

		public static ProPush.PushMsgs parseFrom(InputStream input)
				throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(input)));
		}

		public static ProPush.PushMsgs parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(input,
					extensionRegistry)));
		}

		/**
		 * Reads a varint length first and then exactly that many bytes, so several messages can
		 * follow one another in a stream; it returns null if the stream is already at its end.
		 */
		public static ProPush.PushMsgs parseDelimitedFrom(InputStream input)
				throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseDelimitedFrom(input)));
		}

		public static ProPush.PushMsgs parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseDelimitedFrom(input,
					extensionRegistry)));
		}

		public static ProPush.PushMsgs parseFrom(CodedInputStream input)
				throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(input)));
		}

		public static ProPush.PushMsgs parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushMsgs) (PARSER.parseFrom(input,
					extensionRegistry)));
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		/**
		 * Starts from prototype's contents; the entry list is shared with prototype until the
		 * builder first changes it.
		 */
		public static Builder newBuilder(ProPush.PushMsgs prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Collects entries in msgs_. Bit 0x1 of bitField0_ marks msgs_ as this builder's own
		 * ArrayList; while the bit is clear, the list may be shared and must be copied before any
		 * change.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<
				ProPush.PushMsgs, ProPush.PushMsgs.Builder> implements
				ProPush.PushMsgsOrBuilder {
			private Builder() {
				this.msgs_ = Collections.emptyList();
				maybeForceBuilderInitialization();
			}

			private static ProPush.PushMsgs.Builder create() {
				return new Builder();
			}

			/**
			 * Returns to the shared empty list and clears the ownership bit, since -2 keeps every
			 * bit except 0x1.
			 */
			public ProPush.PushMsgs.Builder clear() {
				super.clear();
				this.msgs_ = Collections.emptyList();
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * Copies through buildPartial, which also freezes this builder's list, so the original
			 * builder copies its list again on its next change.
			 */
			public ProPush.PushMsgs.Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public ProPush.PushMsgs getDefaultInstanceForType() {
				return ProPush.PushMsgs.getDefaultInstance();
			}

			/**
			 * Throws UninitializedMessageException when any entry lacks a required field;
			 * buildPartial skips this check.
			 */
			public ProPush.PushMsgs build() {
				ProPush.PushMsgs result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw newUninitializedMessageException(result);
			}

			/**
			 * Hands the current list to the new message. If this builder owned the list, it is
			 * first wrapped read-only and the ownership bit is cleared, so later edits here copy
			 * into a fresh list instead of altering the built message.
			 */
			public ProPush.PushMsgs buildPartial() {
				ProPush.PushMsgs result = new ProPush.PushMsgs(this);
				int from_bitField0_ = this.bitField0_;
				if ((this.bitField0_ & 0x1) == 1) {
					this.msgs_ = Collections.unmodifiableList(this.msgs_);
					this.bitField0_ &= -2;
				}
				result.msgs_ = this.msgs_;
				return result;
			}

			/**
			 * The identity check against the default instance skips empty input. When this builder
			 * has no entries, it adopts other's read-only list without copying and stays
			 * non-owning; otherwise it takes ownership and appends. Example: builder [a] merged
			 * with [b, c] gives [a, b, c].
			 */
			public ProPush.PushMsgs.Builder mergeFrom(ProPush.PushMsgs other) {
				if (other != ProPush.PushMsgs.getDefaultInstance()) {
					if (!other.msgs_.isEmpty()) {
						if (this.msgs_.isEmpty()) {
							this.msgs_ = other.msgs_;
							this.bitField0_ &= -2;
						} else {
							ensureMsgsIsMutable();
							this.msgs_.addAll(other.msgs_);
						}
					}
					// Unknown bytes are concatenated rather than replaced, so nothing from either
					// side is lost.
					setUnknownFields(getUnknownFields().concat(
							other.unknownFields));
				}
				return this;
			}

			/**
			 * Same rule as the message's check, but recomputed on each call because the builder
			 * can still change.
			 */
			public final boolean isInitialized() {
				for (int i = 0; i < getMsgsCount(); i++) {
					if (!getMsgs(i).isInitialized()) {
						return false;
					}
				}
				return true;
			}

			/**
			 * Parses a whole message first, then merges it. On a parse error, the partly read
			 * message is still merged in the finally block before the exception propagates, so the
			 * builder keeps whatever was read.
			 */
			public ProPush.PushMsgs.Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				ProPush.PushMsgs parsedMessage = null;
				try {
					parsedMessage = ProPush.PushMsgs.PARSER.parsePartialFrom(
							input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ProPush.PushMsgs) e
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
			private List<ProPush.PushOneMsg> msgs_;

			/**
			 * Copy-on-write guard: the first call copies the current list into a new ArrayList and
			 * sets bit 0x1; later calls see the bit and do nothing.
			 */
			private void ensureMsgsIsMutable() {
				if ((this.bitField0_ & 0x1) != 1) {
					this.msgs_ = new ArrayList<ProPush.PushOneMsg>(this.msgs_);
					this.bitField0_ |= 1;
				}
			}

			/**
			 * Wraps the current list read-only, so callers cannot change the builder through the
			 * returned list.
			 */
			public List<ProPush.PushOneMsg> getMsgsList() {
				return Collections.unmodifiableList(this.msgs_);
			}

			public int getMsgsCount() {
				return this.msgs_.size();
			}

			public ProPush.PushOneMsg getMsgs(int index) {
				return (ProPush.PushOneMsg) this.msgs_.get(index);
			}

			/**
			 * A null value is rejected before the list is copied; an index outside 0..count-1
			 * makes the list throw.
			 */
			public ProPush.PushMsgs.Builder setMsgs(int index,
					ProPush.PushOneMsg value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureMsgsIsMutable();
				this.msgs_.set(index, value);
				return this;
			}

			/**
			 * Calls build on the given builder, so an entry missing msgId or confirmMode throws
			 * here instead of being stored.
			 */
			public ProPush.PushMsgs.Builder setMsgs(int index,
					ProPush.PushOneMsg.Builder builderForValue) {
				ensureMsgsIsMutable();
				this.msgs_.set(index, builderForValue.build());
				return this;
			}

			/**
			 * Appends at the end after the null check and after taking ownership of the list.
			 */
			public ProPush.PushMsgs.Builder addMsgs(ProPush.PushOneMsg value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureMsgsIsMutable();
				this.msgs_.add(value);
				return this;
			}

			public ProPush.PushMsgs.Builder addMsgs(int index,
					ProPush.PushOneMsg value) {
				if (value == null) {
					throw new NullPointerException();
				}
				ensureMsgsIsMutable();
				this.msgs_.add(index, value);
				return this;
			}

			/**
			 * As with the other builder overloads, build runs first and throws for an incomplete
			 * entry.
			 */
			public ProPush.PushMsgs.Builder addMsgs(
					ProPush.PushOneMsg.Builder builderForValue) {
				ensureMsgsIsMutable();
				this.msgs_.add(builderForValue.build());
				return this;
			}

			public ProPush.PushMsgs.Builder addMsgs(int index,
					ProPush.PushOneMsg.Builder builderForValue) {
				ensureMsgsIsMutable();
				this.msgs_.add(index, builderForValue.build());
				return this;
			}

			/**
			 * Takes ownership of the list, then appends every element of values in iteration
			 * order.
			 */
			public ProPush.PushMsgs.Builder addAllMsgs(
					Iterable<? extends ProPush.PushOneMsg> values) {
				ensureMsgsIsMutable();
				AbstractMessageLite.Builder.addAll(values, this.msgs_);
				return this;
			}

			/**
			 * Swaps in the shared empty list instead of clearing in place, because the current
			 * list may belong to a built message.
			 */
			public ProPush.PushMsgs.Builder clearMsgs() {
				this.msgs_ = Collections.emptyList();
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * The index must lie within 0..count-1; the list throws otherwise.
			 */
			public ProPush.PushMsgs.Builder removeMsgs(int index) {
				ensureMsgsIsMutable();
				this.msgs_.remove(index);
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}
		}

		/**
		 * Parsing entry point. parsePartialFrom builds the message through the private stream
		 * constructor without checking required fields, and the parseFrom helpers check them
		 * afterwards.
		 */
		public static Parser<PushMsgs> PARSER = new AbstractParser<ProPush.PushMsgs>() {
			public ProPush.PushMsgs parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ProPush.PushMsgs(input, extensionRegistry);
			}
		};
		private static final PushMsgs defaultInstance;

		static {
			// Built with the no-init constructor and then given an empty list; mergeFrom compares
			// other messages against this exact object.
			defaultInstance = new PushMsgs(true);
			defaultInstance.initFields();
		}

		public static ProPush.PushMsgs getDefaultInstance() {
			return defaultInstance;
		}

		public Parser<PushMsgs> getParserForType() {
			return PARSER;
		}

		public ProPush.PushMsgs getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Reads tags until end of input (tag 0) or an end-group tag. Tag 10 is field 1 with wire
		 * type 2, because (1 << 3) | 2 = 10, so each occurrence appends one length-delimited
		 * PushOneMsg. Any other tag goes to parseUnknownField, which copies it into
		 * unknownFieldsCodedOutput.
		 */
		private PushMsgs(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			initFields();
			ByteString.Output unknownFieldsOutput = ByteString.newOutput();
			CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
					.newInstance(unknownFieldsOutput);
			boolean done = false;
			int mutable_bitField0_ = 0;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;

						break;
					case 10:
						// The list is allocated only when the first entry arrives, so a message
						// with no entries keeps the shared empty list from initFields.
						if ((mutable_bitField0_ & 0x1) != 1) {
							this.msgs_ = new ArrayList<ProPush.PushOneMsg>();
							mutable_bitField0_ |= 1;
						}
						this.msgs_.add(input.readMessage(ProPush.PushOneMsg.PARSER,
								extensionRegistry));
						break;
					default:
						if (!parseUnknownField(input, unknownFieldsCodedOutput,
								extensionRegistry, tag)) {
							// false signals an end-group tag, which ends this message.
							done = true;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message so Builder.mergeFrom can still merge what was
				// read.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are rewrapped as protocol errors that carry the same partial
				// message.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on success and on failure alike, so even a partial message exposes a
				// read-only list.
				if ((mutable_bitField0_ & 0x1) == 1) {
					this.msgs_ = Collections.unmodifiableList(this.msgs_);
				}
				try {
					// The flush must come before toByteString, or buffered unknown bytes would be
					// left out; a flush failure is ignored and whatever reached the buffer is
					// kept.
					unknownFieldsCodedOutput.flush();
				} catch (IOException e) {
				} finally {
					this.unknownFields = unknownFieldsOutput.toByteString();
				}
				makeExtensionsImmutable();
			}
		}
	}

	/**
	 * Read access shared by the message and its builder, so code can inspect either one without
	 * building.
	 */
	public static abstract interface PushMsgsOrBuilder extends
			MessageLiteOrBuilder {
		public abstract List<ProPush.PushOneMsg> getMsgsList();

		public abstract int getMsgsCount();

		public abstract ProPush.PushOneMsg getMsgs(int paramInt);
	}

	/**
	 * One pushed item with six fields. The bitField0_ bits 0x1 through 0x20 record, in field
	 * order, which of fields 1 to 6 are present.
	 */
	public static final class PushOneMsg extends GeneratedMessageLite implements
			PushOneMsgOrBuilder {
		private PushOneMsg(GeneratedMessageLite.Builder builder) {
			super(builder);
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			this.unknownFields = builder.getUnknownFields();
		}

		private PushOneMsg(boolean noInit) {
			this.memoizedIsInitialized = -1;
			this.memoizedSerializedSize = -1;
			this.unknownFields = ByteString.EMPTY;
		}

		public static final int MSGID_FIELD_NUMBER = 1;
		private int bitField0_;
		private long msgId_;

		public boolean hasMsgId() {
			return (this.bitField0_ & 0x1) == 1;
		}

		public long getMsgId() {
			return this.msgId_;
		}

		public static final int CONFIRMMODE_FIELD_NUMBER = 2;
		private EConfirmMode confirmMode_;

		public boolean hasConfirmMode() {
			return (this.bitField0_ & 0x2) == 2;
		}

		/**
		 * Returns ALWAYS_YES when the field is absent; use hasConfirmMode to tell an explicit
		 * value from the default.
		 */
		public EConfirmMode getConfirmMode() {
			return this.confirmMode_;
		}

		public static final int ONLINEMSG_FIELD_NUMBER = 3;
		private ByteString onlineMsg_;

		public boolean hasOnlineMsg() {
			return (this.bitField0_ & 0x4) == 4;
		}

		public ByteString getOnlineMsg() {
			return this.onlineMsg_;
		}

		public static final int OFFLINEMSG_FIELD_NUMBER = 4;
		private ByteString offlineMsg_;

		public boolean hasOfflineMsg() {
			return (this.bitField0_ & 0x8) == 8;
		}

		public ByteString getOfflineMsg() {
			return this.offlineMsg_;
		}

		public static final int PACKETTYPE_FIELD_NUMBER = 5;
		private EnumPacketType.EPacketType packetType_;

		public boolean hasPacketType() {
			return (this.bitField0_ & 0x10) == 16;
		}

		/**
		 * Returns REQUEST when the field is absent; hasPacketType tells the two apart.
		 */
		public EnumPacketType.EPacketType getPacketType() {
			return this.packetType_;
		}

		public static final int ACKID_FIELD_NUMBER = 6;
		private long ackId_;

		public boolean hasAckId() {
			return (this.bitField0_ & 0x20) == 32;
		}

		public long getAckId() {
			return this.ackId_;
		}

		/**
		 * Sets the values the getters return while a has-bit is clear. Defaults are not written to
		 * the wire, because writeTo tests the bits, not the values.
		 */
		private void initFields() {
			this.msgId_ = 0L;
			this.confirmMode_ = EConfirmMode.ALWAYS_YES;
			this.onlineMsg_ = ByteString.EMPTY;
			this.offlineMsg_ = ByteString.EMPTY;
			this.packetType_ = EnumPacketType.EPacketType.REQUEST;
			this.ackId_ = 0L;
		}

		/**
		 * These initializers run before any constructor body, which covers the stream constructor
		 * that does not set them itself.
		 */
		private byte memoizedIsInitialized = -1;
		private int memoizedSerializedSize = -1;
		private static final long serialVersionUID = 0L;
		private final ByteString unknownFields;

		/**
		 * Only msgId and confirmMode are required; the other four fields may be absent. The result
		 * is cached, so the check runs once per instance.
		 */
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1) {
				return true;
			}
			if (isInitialized == 0) {
				return false;
			}
			if (!hasMsgId()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!hasConfirmMode()) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Writes each present field in field-number order, then the raw unknown bytes; a field
		 * whose bit is set is written even when it holds its default value.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeUInt64(1, this.msgId_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeEnum(2, this.confirmMode_.getNumber());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeBytes(3, this.onlineMsg_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeBytes(4, this.offlineMsg_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				output.writeEnum(5, this.packetType_.getNumber());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				output.writeUInt64(6, this.ackId_);
			}
			output.writeRawBytes(this.unknownFields);
		}

		/**
		 * Example: with only msgId 300 and confirmMode ALWAYS_NO set, computeUInt64Size gives 1
		 * tag byte plus 2 varint bytes = 3, and computeEnumSize gives 1 + 1 = 2, for 5 in total
		 * plus any unknown bytes. A 5-byte onlineMsg would add 1 + 1 + 5 = 7 more.
		 */
		public int getSerializedSize() {
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeUInt64Size(1, this.msgId_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeEnumSize(2,
						this.confirmMode_.getNumber());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, this.onlineMsg_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream
						.computeBytesSize(4, this.offlineMsg_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeEnumSize(5,
						this.packetType_.getNumber());
			}
			if ((this.bitField0_ & 0x20) == 32) {
				size += CodedOutputStream.computeUInt64Size(6, this.ackId_);
			}
			size += this.unknownFields.size();
			this.memoizedSerializedSize = size;
			return size;
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * The parse overloads forward to PARSER exactly as in PushMsgs; input lacking msgId or
		 * confirmMode is rejected with InvalidProtocolBufferException.
		 */
		public static ProPush.PushOneMsg parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(data)));
		}

		public static ProPush.PushOneMsg parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(data,
					extensionRegistry)));
		}

		public static ProPush.PushOneMsg parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(data)));
		}

		public static ProPush.PushOneMsg parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(data,
					extensionRegistry)));
		}

		public static ProPush.PushOneMsg parseFrom(InputStream input)
				throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(input)));
		}

		public static ProPush.PushOneMsg parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(input,
					extensionRegistry)));
		}

		public static ProPush.PushOneMsg parseDelimitedFrom(InputStream input)
				throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseDelimitedFrom(input)));
		}

		public static ProPush.PushOneMsg parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseDelimitedFrom(input,
					extensionRegistry)));
		}

		public static ProPush.PushOneMsg parseFrom(CodedInputStream input)
				throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(input)));
		}

		public static ProPush.PushOneMsg parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return ((ProPush.PushOneMsg) (PARSER.parseFrom(input,
					extensionRegistry)));
		}

		public static Builder newBuilder() {
			return Builder.create();
		}

		public Builder newBuilderForType() {
			return newBuilder();
		}

		public static Builder newBuilder(ProPush.PushOneMsg prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Holds mutable field values with the same has-bit layout as the message; the constructor
		 * sets the non-zero defaults.
		 */
		public static final class Builder extends
				GeneratedMessageLite.Builder<ProPush.PushOneMsg, ProPush.PushOneMsg.Builder>
				implements ProPush.PushOneMsgOrBuilder {
			private Builder() {
				this.confirmMode_ = EConfirmMode.ALWAYS_YES;

				this.onlineMsg_ = ByteString.EMPTY;

				this.offlineMsg_ = ByteString.EMPTY;

				this.packetType_ = EnumPacketType.EPacketType.REQUEST;

				maybeForceBuilderInitialization();
			}

			private static ProPush.PushOneMsg.Builder create() {
				return new Builder();
			}

			/**
			 * Resets each field together with its bit; the masks -2, -3, -5, -9, -17 and -33 each
			 * clear exactly one of the bits 0x1 to 0x20.
			 */
			public ProPush.PushOneMsg.Builder clear() {
				super.clear();
				this.msgId_ = 0L;
				this.bitField0_ &= -2;
				this.confirmMode_ = EConfirmMode.ALWAYS_YES;
				this.bitField0_ &= -3;
				this.onlineMsg_ = ByteString.EMPTY;
				this.bitField0_ &= -5;
				this.offlineMsg_ = ByteString.EMPTY;
				this.bitField0_ &= -9;
				this.packetType_ = EnumPacketType.EPacketType.REQUEST;
				this.bitField0_ &= -17;
				this.ackId_ = 0L;
				this.bitField0_ &= -33;
				return this;
			}

			/**
			 * Snapshots the current state through buildPartial and merges it into a fresh builder,
			 * so only fields with set bits are carried over.
			 */
			public ProPush.PushOneMsg.Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public ProPush.PushOneMsg getDefaultInstanceForType() {
				return ProPush.PushOneMsg.getDefaultInstance();
			}

			public ProPush.PushOneMsg build() {
				ProPush.PushOneMsg result = buildPartial();
				if (result.isInitialized()) {
					return result;
				}
				throw newUninitializedMessageException(result);
			}

			/**
			 * Copies every value whatever its bit, but carries over only the bits that are set, so
			 * an unset field arrives holding its default with has false. Required fields are not
			 * checked here.
			 */
			public ProPush.PushOneMsg buildPartial() {
				ProPush.PushOneMsg result = new ProPush.PushOneMsg(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				result.msgId_ = this.msgId_;
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				result.confirmMode_ = this.confirmMode_;
				if ((from_bitField0_ & 0x4) == 4) {
					to_bitField0_ |= 4;
				}
				result.onlineMsg_ = this.onlineMsg_;
				if ((from_bitField0_ & 0x8) == 8) {
					to_bitField0_ |= 8;
				}
				result.offlineMsg_ = this.offlineMsg_;
				if ((from_bitField0_ & 0x10) == 16) {
					to_bitField0_ |= 16;
				}
				result.packetType_ = this.packetType_;
				if ((from_bitField0_ & 0x20) == 32) {
					to_bitField0_ |= 32;
				}
				result.ackId_ = this.ackId_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Only fields present in other overwrite this builder; absent ones leave current
			 * values untouched. Example: builder msgId 7 merged with other holding only ackId 9
			 * gives msgId 7 and ackId 9.
			 */
			public ProPush.PushOneMsg.Builder mergeFrom(ProPush.PushOneMsg other) {
				if (other == ProPush.PushOneMsg.getDefaultInstance()) {
					return this;
				}
				if (other.hasMsgId()) {
					setMsgId(other.getMsgId());
				}
				if (other.hasConfirmMode()) {
					setConfirmMode(other.getConfirmMode());
				}
				if (other.hasOnlineMsg()) {
					setOnlineMsg(other.getOnlineMsg());
				}
				if (other.hasOfflineMsg()) {
					setOfflineMsg(other.getOfflineMsg());
				}
				if (other.hasPacketType()) {
					setPacketType(other.getPacketType());
				}
				if (other.hasAckId()) {
					setAckId(other.getAckId());
				}
				setUnknownFields(getUnknownFields().concat(other.unknownFields));
				return this;
			}

			/**
			 * Not cached, because builder state can change between calls.
			 */
			public final boolean isInitialized() {
				if (!hasMsgId()) {
					return false;
				}
				if (!hasConfirmMode()) {
					return false;
				}
				return true;
			}

			/**
			 * On a parse error, the partial message is merged in the finally block before the
			 * exception is rethrown, so fields read so far are kept.
			 */
			public ProPush.PushOneMsg.Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry) throws IOException {
				ProPush.PushOneMsg parsedMessage = null;
				try {
					parsedMessage = ProPush.PushOneMsg.PARSER.parsePartialFrom(
							input, extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (ProPush.PushOneMsg) e.getUnfinishedMessage();
					throw e;
				} finally {
					if (parsedMessage != null) {
						mergeFrom(parsedMessage);
					}
				}
				return this;
			}

			private int bitField0_;
			private long msgId_;

			public boolean hasMsgId() {
				return (this.bitField0_ & 0x1) == 1;
			}

			public long getMsgId() {
				return this.msgId_;
			}

			/**
			 * Any long, including 0, marks the field present.
			 */
			public ProPush.PushOneMsg.Builder setMsgId(long value) {
				this.bitField0_ |= 1;
				this.msgId_ = value;
				return this;
			}

			public ProPush.PushOneMsg.Builder clearMsgId() {
				this.bitField0_ &= -2;
				this.msgId_ = 0L;
				return this;
			}

			private EConfirmMode confirmMode_ = EConfirmMode.ALWAYS_YES;

			public boolean hasConfirmMode() {
				return (this.bitField0_ & 0x2) == 2;
			}

			public EConfirmMode getConfirmMode() {
				return this.confirmMode_;
			}

			/**
			 * Rejects null; passing ALWAYS_YES still sets the bit, which differs from leaving the
			 * field at its default.
			 */
			public ProPush.PushOneMsg.Builder setConfirmMode(EConfirmMode value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 2;
				this.confirmMode_ = value;
				return this;
			}

			public ProPush.PushOneMsg.Builder clearConfirmMode() {
				this.bitField0_ &= -3;
				this.confirmMode_ = EConfirmMode.ALWAYS_YES;
				return this;
			}

			private ByteString onlineMsg_ = ByteString.EMPTY;

			public boolean hasOnlineMsg() {
				return (this.bitField0_ & 0x4) == 4;
			}

			public ByteString getOnlineMsg() {
				return this.onlineMsg_;
			}

			public ProPush.PushOneMsg.Builder setOnlineMsg(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 4;
				this.onlineMsg_ = value;
				return this;
			}

			/**
			 * Clears bit 0x4 and restores the empty ByteString held by the default instance.
			 */
			public ProPush.PushOneMsg.Builder clearOnlineMsg() {
				this.bitField0_ &= -5;
				this.onlineMsg_ = ProPush.PushOneMsg.getDefaultInstance().getOnlineMsg();
				return this;
			}

			private ByteString offlineMsg_ = ByteString.EMPTY;

			public boolean hasOfflineMsg() {
				return (this.bitField0_ & 0x8) == 8;
			}

			public ByteString getOfflineMsg() {
				return this.offlineMsg_;
			}

			public ProPush.PushOneMsg.Builder setOfflineMsg(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 8;
				this.offlineMsg_ = value;
				return this;
			}

			public ProPush.PushOneMsg.Builder clearOfflineMsg() {
				this.bitField0_ &= -9;
				this.offlineMsg_ = ProPush.PushOneMsg.getDefaultInstance().getOfflineMsg();
				return this;
			}

			private EnumPacketType.EPacketType packetType_ = EnumPacketType.EPacketType.REQUEST;

			public boolean hasPacketType() {
				return (this.bitField0_ & 0x10) == 16;
			}

			public EnumPacketType.EPacketType getPacketType() {
				return this.packetType_;
			}

			/**
			 * Rejects null; any non-null constant sets bit 0x10, even REQUEST.
			 */
			public ProPush.PushOneMsg.Builder setPacketType(
					EnumPacketType.EPacketType value) {
				if (value == null) {
					throw new NullPointerException();
				}
				this.bitField0_ |= 16;
				this.packetType_ = value;
				return this;
			}

			public ProPush.PushOneMsg.Builder clearPacketType() {
				this.bitField0_ &= -17;
				this.packetType_ = EnumPacketType.EPacketType.REQUEST;
				return this;
			}

			private long ackId_;

			public boolean hasAckId() {
				return (this.bitField0_ & 0x20) == 32;
			}

			public long getAckId() {
				return this.ackId_;
			}

			public ProPush.PushOneMsg.Builder setAckId(long value) {
				this.bitField0_ |= 32;
				this.ackId_ = value;
				return this;
			}

			public ProPush.PushOneMsg.Builder clearAckId() {
				this.bitField0_ &= -33;
				this.ackId_ = 0L;
				return this;
			}

			private void maybeForceBuilderInitialization() {
			}
		}

		/**
		 * Stream constructor wrapper; the required-field check happens later, in the parseFrom
		 * helpers.
		 */
		public static Parser<PushOneMsg> PARSER = new AbstractParser<ProPush.PushOneMsg>() {
			public ProPush.PushOneMsg parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new ProPush.PushOneMsg(input, extensionRegistry);
			}
		};
		private static final PushOneMsg defaultInstance;

		static {
			// Built without defaults and then filled by initFields; mergeFrom uses this exact
			// object to skip empty merges.
			defaultInstance = new PushOneMsg(true);
			defaultInstance.initFields();
		}

		public static ProPush.PushOneMsg getDefaultInstance() {
			return defaultInstance;
		}

		public Parser<PushOneMsg> getParserForType() {
			return PARSER;
		}

		public ProPush.PushOneMsg getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Tags follow (field << 3) | wireType: 8, 16, 40 and 48 are varint fields 1, 2, 5 and 6,
		 * while 26 and 34 are length-delimited fields 3 and 4. When a field number repeats, the
		 * later value overwrites the earlier one, so the last occurrence wins.
		 */
		private PushOneMsg(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			ByteString.Output unknownFieldsOutput = ByteString.newOutput();
			CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
					.newInstance(unknownFieldsOutput);
			boolean done = false;
			try {
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;

						break;
					case 8:
						this.bitField0_ |= 1;
						this.msgId_ = input.readUInt64();

						break;
					case 16: {
						// An unknown enum number is not dropped: the tag and raw number are
						// re-encoded into the unknown bytes and the has-bit stays clear. Example:
						// raw 3 on tag 16 appends the bytes 16 and 3, getConfirmMode returns
						// ALWAYS_YES, and isInitialized reports the message incomplete.
						int rawValue = input.readEnum();
						EConfirmMode value = EConfirmMode.valueOf(rawValue);
						if (value == null) {
							unknownFieldsCodedOutput.writeRawVarint32(tag);
							unknownFieldsCodedOutput.writeRawVarint32(rawValue);
						} else {
							this.bitField0_ |= 2;
							this.confirmMode_ = value;
						}

						break;
					}
					case 26:
						this.bitField0_ |= 4;
						this.onlineMsg_ = input.readBytes();

						break;
					case 34:
						this.bitField0_ |= 8;
						this.offlineMsg_ = input.readBytes();

						break;
					case 40: {
						int rawValue = input.readEnum();
						// Same treatment for field 5: a recognized number sets bit 0x10, and an
						// unrecognized one is preserved as unknown bytes.
						EnumPacketType.EPacketType value = EnumPacketType.EPacketType.valueOf(rawValue);
						if (value == null) {
							unknownFieldsCodedOutput.writeRawVarint32(tag);
							unknownFieldsCodedOutput.writeRawVarint32(rawValue);
						} else {
							this.bitField0_ |= 16;
							this.packetType_ = value;
						}

						break;
					}
					case 48:
						this.bitField0_ |= 32;
						this.ackId_ = input.readUInt64();

						break;
					default:
						if (!parseUnknownField(input, unknownFieldsCodedOutput,
								extensionRegistry, tag)) {
							done = true;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Flush before capturing the bytes so buffered unknown data is included; a flush
				// failure is ignored.
				try {
					unknownFieldsCodedOutput.flush();
				} catch (IOException e) {
				} finally {
					this.unknownFields = unknownFieldsOutput.toByteString();
				}
				makeExtensionsImmutable();
			}
		}
	}

	/**
	 * Getter pairs shared by PushOneMsg and its Builder; each has method reports presence, while
	 * the matching get returns the default when the field is absent.
	 */
	public static abstract interface PushOneMsgOrBuilder extends
			MessageLiteOrBuilder {
		public abstract boolean hasMsgId();

		public abstract long getMsgId();

		public abstract boolean hasConfirmMode();

		public abstract EConfirmMode getConfirmMode();

		public abstract boolean hasOnlineMsg();

		public abstract ByteString getOnlineMsg();

		public abstract boolean hasOfflineMsg();

		public abstract ByteString getOfflineMsg();

		public abstract boolean hasPacketType();

		public abstract EnumPacketType.EPacketType getPacketType();

		public abstract boolean hasAckId();

		public abstract long getAckId();
	}
}
