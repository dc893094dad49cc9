/*
 * Holds a downlink packet message in protobuf lite form, with a required enum packetType and
 * optional bizCode, bizData and chunkId. Parsing goes through PARSER into the stream constructor,
 * which records each field read as a presence bit in bitField0_ and keeps unrecognized fields and
 * unknown enum numbers as raw bytes in unknownFields. The Builder collects values and presence
 * bits, and buildPartial copies them into a new message. build and the PARSER.parseFrom calls
 * reject a message that has no packetType. Serialization writes only the present fields in
 * field-number order, followed by the kept unknown bytes.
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
 * Only a container for the message types; the private constructor keeps it from being
 * instantiated.
 */
public final class ObjBizDownPacket {
	private ObjBizDownPacket() {} // cannot be instantiated
	
	/**
	 * The body is empty, so the given registry is left unchanged.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}
	
	public interface BizDownPackageOrBuilder
			extends MessageLiteOrBuilder {
		/**
		 * <code>required EPacketType packetType = 1;</code>
		 */
		boolean hasPacketType();
		
		/**
		 * <code>required EPacketType packetType = 1;</code>
		 */
		EnumPacketType.EPacketType getPacketType();
		
		/**
		 * <code>optional uint32 bizCode = 2;</code>
		 */
		boolean hasBizCode();
		
		/**
		 * <code>optional uint32 bizCode = 2;</code>
		 */
		int getBizCode();
		
		/**
		 * <code>optional bytes bizData = 3;</code>
		 */
		boolean hasBizData();
		
		/**
		 * <code>optional bytes bizData = 3;</code>
		 */
		ByteString getBizData();
		
		/**
		 * <code>optional uint32 chunkId = 4;</code>
		 */
		boolean hasChunkId();
		
		/**
		 * <code>optional uint32 chunkId = 4;</code>
		 */
		int getChunkId();
	}
	
	/**
	 * Message fields are set only in the constructors and in Builder.buildPartial, so the memoized
	 * size and initialization result stay valid once computed.
	 */
	public static final class BizDownPackage extends
			GeneratedMessageLite implements
			BizDownPackageOrBuilder {
		private static final long serialVersionUID = 0L;
		private final ByteString unknownFields;
		/**
		 * Presence bits: 0x1 packetType, 0x2 bizCode, 0x4 bizData, 0x8 chunkId. A getter still
		 * returns the default value when its bit is clear, so callers must check hasX to tell an
		 * absent field from a zero one.
		 */
		private int bitField0_;
		public static final int PACKETTYPE_FIELD_NUMBER = 1;
		private EnumPacketType.EPacketType packetType_;
		public static final int BIZCODE_FIELD_NUMBER = 2;
		private int bizCode_;
		public static final int BIZDATA_FIELD_NUMBER = 3;
		private ByteString bizData_;
		public static final int CHUNKID_FIELD_NUMBER = 4;
		private int chunkId_;
		/**
		 * Tri-state cache: -1 means not yet checked, 0 means a required field is missing, and 1
		 * means initialized.
		 */
		private byte memoizedIsInitialized = -1;
		/**
		 * A value of -1 means the size has not been computed yet.
		 */
		private int memoizedSerializedSize = -1;
		
		// Use BizDownPackage.newBuilder() to construct.
		private BizDownPackage(GeneratedMessageLite.Builder<?, ?> builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}
		
		/**
		 * Used only for defaultInstance; its field values come from initFields in the static
		 * block, and all presence bits stay clear.
		 */
		private BizDownPackage(boolean noInit) {
			this.unknownFields = ByteString.EMPTY;
		}
		
		/**
		 * Each parse builds a new message through the stream constructor below.
		 */
		public static Parser<BizDownPackage> PARSER = new AbstractParser<BizDownPackage>() {
			@Override
			public BizDownPackage parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new BizDownPackage(input, extensionRegistry);
			}
		};
		
		/**
		 * Shared empty message: every hasX returns false, and Builder.mergeFrom treats it as
		 * having nothing to merge.
		 */
		private static final BizDownPackage defaultInstance = new BizDownPackage(
				true);
		
		static {
			defaultInstance.initFields();
		}
		
		public static BizDownPackage getDefaultInstance() {
			return defaultInstance;
		}
		
		public BizDownPackage getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		/**
		 * Reads tags until end of input (tag 0) or an end-group tag, filling fields and presence
		 * bits as it goes.
		 */
		private BizDownPackage(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			ByteString.Output unknownFieldsOutput = ByteString.newOutput();
			CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream
					.newInstance(unknownFieldsOutput);
			try {
				boolean done = false;
				while (!done) {
					// A tag is the field number shifted left three bits, combined with the wire
					// type. For example, 8 is field 1 as a varint, 26 is field 3 as
					// length-delimited (3<<3|2), and 32 is field 4 as a varint.
					int tag = input.readTag();
					switch (tag) {
					case 0:
						done = true;
						break;
					default: {
						// parseUnknownField copies the field into the unknown-field output and
						// returns false on an end-group tag, which stops the loop.
						if (!parseUnknownField(input, unknownFieldsCodedOutput,
								extensionRegistry, tag)) {
							done = true;
						}
						break;
					}
					case 8: {
						int rawValue = input.readEnum();
						EnumPacketType.EPacketType value = EnumPacketType.EPacketType
								.valueOf(rawValue);
						// valueOf returns null for a number the enum does not define. The tag and
						// raw number are then re-encoded into unknownFields so they survive a
						// round trip, and the presence bit stays clear, so isInitialized reports
						// false if this was the only packetType.
						if (value == null) {
							unknownFieldsCodedOutput.writeRawVarint32(tag);
							unknownFieldsCodedOutput.writeRawVarint32(rawValue);
						} else {
							bitField0_ |= 0x00000001;
							packetType_ = value;
						}
						break;
					}
					case 16: {
						bitField0_ |= 0x00000002;
						bizCode_ = input.readUInt32();
						break;
					}
					case 26: {
						bitField0_ |= 0x00000004;
						bizData_ = input.readBytes();
						break;
					}
					case 32: {
						bitField0_ |= 0x00000008;
						chunkId_ = input.readUInt32();
						break;
					}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches the partly filled message so that Builder.mergeFrom can keep the fields
				// read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// The nested finally assigns the final unknownFields field even when parsing
				// threw, so the unfinished message attached to the exception is complete.
				try {
					unknownFieldsCodedOutput.flush();
				} catch (IOException e) {
					// Should not happen
				} finally {
					unknownFields = unknownFieldsOutput.toByteString();
				}
				makeExtensionsImmutable();
			}
		}
		
		public Parser<BizDownPackage> getParserForType() {
			return PARSER;
		}
		
		/**
		 * Defaults match the Builder's clear and field initializers: REQUEST, 0, empty bytes and
		 * 0.
		 */
		private void initFields() {
			packetType_ = EnumPacketType.EPacketType.REQUEST;
			bizCode_ = 0;
			bizData_ = ByteString.EMPTY;
			chunkId_ = 0;
		}
		
		/**
		 * packetType is the only required field, so its presence bit alone decides the result,
		 * which is then cached.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
				return false;
			
			if (!hasPacketType()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}
		
		public void writeTo(CodedOutputStream output)
				throws IOException {
			// Fills the size cache before any bytes are written.
			getSerializedSize();
			// Only fields whose presence bit is set are written, so a field explicitly set to 0 is
			// still sent while an unset one is not.
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeEnum(1, packetType_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeUInt32(2, bizCode_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeBytes(3, bizData_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeUInt32(4, chunkId_);
			}
			output.writeRawBytes(unknownFields);
		}
		
		/**
		 * Sums the tag and value sizes of the present fields. For example, bizCode 300 takes 1 tag
		 * byte plus a 2-byte varint, 3 bytes in all, and a 5-byte bizData takes 1 tag byte, 1
		 * length byte and 5 data bytes, 7 bytes in all. Unknown bytes are added at their raw size.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;
			
			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeEnumSize(1,
						packetType_.getNumber());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeUInt32Size(2, bizCode_);
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeBytesSize(3, bizData_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeUInt32Size(4, chunkId_);
			}
			size += unknownFields.size();
			memoizedSerializedSize = size;
			return size;
		}
		
		/**
		 * Java serialization goes through the GeneratedMessageLite replacement form, which stores
		 * the serialized protobuf bytes.
		 */
		protected Object writeReplace()
				throws ObjectStreamException {
			return super.writeReplace();
		}
		
		/**
		 * <code>required EPacketType packetType = 1;</code>
		 */
		public boolean hasPacketType() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}
		
		/**
		 * <code>required EPacketType packetType = 1;</code>
		 */
		public EnumPacketType.EPacketType getPacketType() {
			return packetType_;
		}
		
		/**
		 * <code>optional uint32 bizCode = 2;</code>
		 */
		public boolean hasBizCode() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}
		
		/**
		 * <code>optional uint32 bizCode = 2;</code>
		 */
		public int getBizCode() {
			return bizCode_;
		}
		
		/**
		 * <code>optional bytes bizData = 3;</code>
		 */
		public boolean hasBizData() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}
		
		/**
		 * <code>optional bytes bizData = 3;</code>
		 */
		public ByteString getBizData() {
			return bizData_;
		}
		
		/**
		 * <code>optional uint32 chunkId = 4;</code>
		 */
		public boolean hasChunkId() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}
		
		/**
		 * <code>optional uint32 chunkId = 4;</code>
		 */
		public int getChunkId() {
			return chunkId_;
		}
		
		/**
		 * All parseFrom overloads go through PARSER, and AbstractParser throws if the parsed
		 * message lacks packetType. parseDelimitedFrom first reads a varint length prefix, while
		 * parseFrom consumes the whole input.
		 */
		public static BizDownPackage parseFrom(
				ByteString data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		
		public static BizDownPackage parseFrom(
				ByteString data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static BizDownPackage parseFrom(
				byte[] data) throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}
		
		public static BizDownPackage parseFrom(
				byte[] data, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}
		
		public static BizDownPackage parseFrom(InputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}
		
		public static BizDownPackage parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static BizDownPackage parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		
		public static BizDownPackage parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input,
					extensionRegistry);
		}
		
		public static BizDownPackage parseFrom(CodedInputStream input)
				throws IOException {
			return PARSER.parseFrom(input);
		}
		
		public static BizDownPackage parseFrom(CodedInputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}
		
		public static Builder newBuilder() {
			return Builder.create();
		}
		
		public Builder newBuilderForType() {
			return newBuilder();
		}
		
		/**
		 * Copies only the fields present in the prototype, plus its unknown bytes.
		 */
		public static Builder newBuilder(
				BizDownPackage prototype) {
			return newBuilder().mergeFrom(prototype);
		}
		
		public Builder toBuilder() {
			return newBuilder(this);
		}
		
		public static final class Builder extends
				GeneratedMessageLite.Builder<BizDownPackage, Builder>
				implements BizDownPackageOrBuilder {
			// Use BizDownPackage.newBuilder() to construct.
			private Builder() {
				maybeForceBuilderInitialization();
			}
			
			private void maybeForceBuilderInitialization() {
			}
			
			private static Builder create() {
				return new Builder();
			}
			
			/**
			 * Resets every value to its default and clears each presence bit, so a reused builder
			 * carries nothing over.
			 */
			public Builder clear() {
				super.clear();
				packetType_ = EnumPacketType.EPacketType.REQUEST;
				bitField0_ = (bitField0_ & ~0x00000001);
				bizCode_ = 0;
				bitField0_ = (bitField0_ & ~0x00000002);
				bizData_ = ByteString.EMPTY;
				bitField0_ = (bitField0_ & ~0x00000004);
				chunkId_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				return this;
			}
			
			/**
			 * Snapshots the current state through buildPartial, so the copy carries no
			 * initialization check and may lack packetType.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}
			
			public BizDownPackage getDefaultInstanceForType() {
				return BizDownPackage.getDefaultInstance();
			}
			
			/**
			 * Throws UninitializedMessageException when packetType was never set or was cleared.
			 */
			public BizDownPackage build() {
				BizDownPackage result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}
			
			/**
			 * Values are copied whether or not their bit is set, but only set bits are carried
			 * into the result. Because of that, a cleared field reads back as its default and is
			 * not serialized. The builder stays usable afterwards.
			 */
			public BizDownPackage buildPartial() {
				BizDownPackage result = new BizDownPackage(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.packetType_ = packetType_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.bizCode_ = bizCode_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.bizData_ = bizData_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.chunkId_ = chunkId_;
				result.bitField0_ = to_bitField0_;
				return result;
			}
			
			public Builder mergeFrom(
					BizDownPackage other) {
				// The identity check skips the work for the empty default instance.
				if (other == BizDownPackage.getDefaultInstance())
					return this;
				if (other.hasPacketType()) {
					setPacketType(other.getPacketType());
				}
				if (other.hasBizCode()) {
					setBizCode(other.getBizCode());
				}
				if (other.hasBizData()) {
					setBizData(other.getBizData());
				}
				if (other.hasChunkId()) {
					setChunkId(other.getChunkId());
				}
				// This builder's unknown bytes come first and the other's are appended, so both
				// sets are written back out.
				setUnknownFields(getUnknownFields().concat(other.unknownFields));
				return this;
			}
			
			public final boolean isInitialized() {
				if (!hasPacketType()) {
					
					return false;
				}
				return true;
			}
			
			/**
			 * Parses a whole message and merges it in. On a parse error, the partly read fields
			 * are still merged before the exception is rethrown.
			 */
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				BizDownPackage parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (BizDownPackage) e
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
			/**
			 * The builder keeps its own copies of the values and bits, which start at the same
			 * defaults as initFields.
			 */
			private EnumPacketType.EPacketType packetType_ = EnumPacketType.EPacketType.REQUEST;
			
			/**
			 * <code>required EPacketType packetType = 1;</code>
			 */
			public boolean hasPacketType() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}
			
			/**
			 * <code>required EPacketType packetType = 1;</code>
			 */
			public EnumPacketType.EPacketType getPacketType() {
				return packetType_;
			}
			
			/**
			 * <code>required EPacketType packetType = 1;</code>
			 */
			public Builder setPacketType(
					EnumPacketType.EPacketType value) {
				// null is rejected because a present enum field must hold a value.
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				packetType_ = value;
				
				return this;
			}
			
			/**
			 * <code>required EPacketType packetType = 1;</code>
			 */
			public Builder clearPacketType() {
				bitField0_ = (bitField0_ & ~0x00000001);
				packetType_ = EnumPacketType.EPacketType.REQUEST;
				
				return this;
			}
			
			private int bizCode_;
			
			/**
			 * <code>optional uint32 bizCode = 2;</code>
			 */
			public boolean hasBizCode() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
			}
			
			/**
			 * <code>optional uint32 bizCode = 2;</code>
			 */
			public int getBizCode() {
				return bizCode_;
			}
			
			/**
			 * <code>optional uint32 bizCode = 2;</code>
			 */
			public Builder setBizCode(int value) {
				// Any int is accepted. On the uint32 wire form, a negative int stands for an
				// unsigned value of 2^31 or more and is read back as the same int.
				bitField0_ |= 0x00000002;
				bizCode_ = value;
				
				return this;
			}
			
			/**
			 * <code>optional uint32 bizCode = 2;</code>
			 */
			public Builder clearBizCode() {
				bitField0_ = (bitField0_ & ~0x00000002);
				bizCode_ = 0;
				
				return this;
			}
			
			private ByteString bizData_ = ByteString.EMPTY;
			
			/**
			 * <code>optional bytes bizData = 3;</code>
			 */
			public boolean hasBizData() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}
			
			/**
			 * <code>optional bytes bizData = 3;</code>
			 */
			public ByteString getBizData() {
				return bizData_;
			}
			
			/**
			 * <code>optional bytes bizData = 3;</code>
			 */
			public Builder setBizData(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000004;
				bizData_ = value;
				
				return this;
			}
			
			/**
			 * <code>optional bytes bizData = 3;</code>
			 */
			public Builder clearBizData() {
				bitField0_ = (bitField0_ & ~0x00000004);
				// Restores the empty ByteString by reading it from the default instance.
				bizData_ = getDefaultInstance().getBizData();
				return this;
			}
			
			private int chunkId_;
			
			/**
			 * <code>optional uint32 chunkId = 4;</code>
			 */
			public boolean hasChunkId() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}
			
			/**
			 * <code>optional uint32 chunkId = 4;</code>
			 */
			public int getChunkId() {
				return chunkId_;
			}
			
			/**
			 * <code>optional uint32 chunkId = 4;</code>
			 */
			public Builder setChunkId(int value) {
				// Same unsigned handling as bizCode: the int bits are written as uint32 and read
				// back unchanged.
				bitField0_ |= 0x00000008;
				chunkId_ = value;
				
				return this;
			}
			
			/**
			 * <code>optional uint32 chunkId = 4;</code>
			 */
			public Builder clearChunkId() {
				bitField0_ = (bitField0_ & ~0x00000008);
				chunkId_ = 0;
				
				return this;
			}
		}
	}
}
