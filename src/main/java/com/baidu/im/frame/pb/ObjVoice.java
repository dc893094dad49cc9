/*
 * Defines an immutable Protocol Buffers lite message for a voice record with six fields: an id, an
 * md5 string, a size, a time length, a url and extra info. It also defines a mutable Builder and a
 * read interface that both share. Bytes enter through PARSER, whose parsePartialFrom runs the
 * private stream constructor. That constructor decodes each tag into a field, sets a bit in
 * bitField0_ to mark presence, and keeps unrecognised fields as raw bytes. Builder setters and
 * merges collect values, and build copies them with their presence bits into a new Voice, refusing
 * one that lacks md5 or size. getSerializedSize and writeTo emit only fields whose bit is set,
 * followed by the kept unknown bytes.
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

/**
 * Holds only the nested message, builder and interface; the private constructor below prevents
 * instances.
 */
public final class ObjVoice {

	private ObjVoice() {
	}

	/**
	 * Has no body because the message declares no extensions; callers may still pass a registry to
	 * the parse methods.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite registry) {
	}

	public static final class Voice extends GeneratedMessageLite implements
			VoiceOrBuilder {

		private static final long serialVersionUID = 0L;
		/**
		 * Presence bits: 0x01 voiceId, 0x02 md5, 0x04 size, 0x08 timeLen, 0x10 url, 0x20 extInfo.
		 * A has method tests its bit, so a field explicitly set to its default value still counts
		 * as present.
		 */
		private int bitField0_;
		public static final int VOICEID_FIELD_NUMBER = 1;
		/**
		 * Holds either a String or a ByteString; parsing stores raw bytes, and the getters below
		 * swap in the other form on demand.
		 */
		private Object voiceId_;

		public boolean hasVoiceId() {
			return ((bitField0_ & 0x00000001) == 0x00000001);
		}

		/**
		 * Decodes the bytes as UTF-8 and caches the String only when the bytes are valid UTF-8.
		 * Malformed input therefore keeps its original bytes for re-serialization, but it is
		 * decoded again on every call, with replacement characters.
		 */
		public String getVoiceId() {
			Object ref = voiceId_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					voiceId_ = s;
				}
				return s;
			}
		}

		/**
		 * Encodes a String to UTF-8 once and caches the ByteString in its place. writeTo and
		 * getSerializedSize call this, so after serializing, the field holds bytes.
		 */
		public ByteString getVoiceIdBytes() {
			Object ref = voiceId_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				voiceId_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int MD5_FIELD_NUMBER = 2;
		private Object md5_;

		public boolean hasMd5() {
			return ((bitField0_ & 0x00000002) == 0x00000002);
		}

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

		public static final int SIZE_FIELD_NUMBER = 3;
		/**
		 * Read with readUInt32 into a signed int, so a wire value above 2147483647 shows up
		 * negative here; 4294967295 reads as -1.
		 */
		private int size_;

		public boolean hasSize() {
			return ((bitField0_ & 0x00000004) == 0x00000004);
		}

		public int getSize() {
			return size_;
		}

		public static final int TIMELEN_FIELD_NUMBER = 4;
		/**
		 * Uses the same unsigned-in-int storage as size_ and is zero when absent.
		 */
		private int timeLen_;

		public boolean hasTimeLen() {
			return ((bitField0_ & 0x00000008) == 0x00000008);
		}

		public int getTimeLen() {
			return timeLen_;
		}

		public static final int URL_FIELD_NUMBER = 5;
		private Object url_;

		public boolean hasUrl() {
			return ((bitField0_ & 0x00000010) == 0x00000010);
		}

		public String getUrl() {
			Object ref = url_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					url_ = s;
				}
				return s;
			}
		}

		public ByteString getUrlBytes() {
			Object ref = url_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				url_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		public static final int EXTINFO_FIELD_NUMBER = 6;
		private Object extInfo_;

		public boolean hasExtInfo() {
			return ((bitField0_ & 0x00000020) == 0x00000020);
		}

		public String getExtInfo() {
			Object ref = extInfo_;
			if (ref instanceof String) {
				return (String) ref;
			} else {
				ByteString bs = (ByteString) ref;
				String s = bs.toStringUtf8();
				if (bs.isValidUtf8()) {
					extInfo_ = s;
				}
				return s;
			}
		}

		public ByteString getExtInfoBytes() {
			Object ref = extInfo_;
			if (ref instanceof String) {
				ByteString b = ByteString.copyFromUtf8((String) ref);
				extInfo_ = b;
				return b;
			} else {
				return (ByteString) ref;
			}
		}

		/**
		 * Sets the defaults that a missing field reports: empty strings and zero. It touches no
		 * presence bits, so the has methods still return false afterwards.
		 */
		private void initFields() {
			voiceId_ = "";
			md5_ = "";
			size_ = 0;
			timeLen_ = 0;
			url_ = "";
			extInfo_ = "";
		}

		/**
		 * Cache for isInitialized: -1 means not yet checked, 0 means a required field is missing,
		 * 1 means complete. Caching holds because a Voice's presence bits are not changed after
		 * construction.
		 */
		private byte memoizedIsInitialized = -1;

		/**
		 * Checks only md5 and size; voiceId, timeLen, url and extInfo may be absent.
		 */
		public final boolean isInitialized() {
			byte isInitialized = memoizedIsInitialized;
			if (isInitialized != -1)
				return isInitialized == 1;

			if (!hasMd5()) {
				memoizedIsInitialized = 0;
				return false;
			}
			if (!hasSize()) {
				memoizedIsInitialized = 0;
				return false;
			}
			memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Calls getSerializedSize first so the size is memoized before writing. Fields go out in
		 * field-number order, each only when its presence bit is set, and any unknown fields kept
		 * from parsing are appended raw at the end.
		 */
		public void writeTo(CodedOutputStream output) throws java.io.IOException {
			getSerializedSize();
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				output.writeBytes(1, getVoiceIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				output.writeBytes(2, getMd5Bytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				output.writeUInt32(3, size_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				output.writeUInt32(4, timeLen_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				output.writeBytes(5, getUrlBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				output.writeBytes(6, getExtInfoBytes());
			}
			output.writeRawBytes(unknownFields);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * Sums the encoded length of each present field, tag included, plus the raw unknown bytes,
		 * and memoizes the total. Example: with only md5 set to a 32-character string, the size is
		 * 1 tag byte + 1 length byte + 32 = 34.
		 */
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1)
				return size;

			size = 0;
			if (((bitField0_ & 0x00000001) == 0x00000001)) {
				size += CodedOutputStream.computeBytesSize(1, getVoiceIdBytes());
			}
			if (((bitField0_ & 0x00000002) == 0x00000002)) {
				size += CodedOutputStream.computeBytesSize(2, getMd5Bytes());
			}
			if (((bitField0_ & 0x00000004) == 0x00000004)) {
				size += CodedOutputStream.computeUInt32Size(3, size_);
			}
			if (((bitField0_ & 0x00000008) == 0x00000008)) {
				size += CodedOutputStream.computeUInt32Size(4, timeLen_);
			}
			if (((bitField0_ & 0x00000010) == 0x00000010)) {
				size += CodedOutputStream.computeBytesSize(5, getUrlBytes());
			}
			if (((bitField0_ & 0x00000020) == 0x00000020)) {
				size += CodedOutputStream.computeBytesSize(6, getExtInfoBytes());
			}
			size += unknownFields.size();
			memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Delegates to the library's serialization replacement, so Java serialization stores the
		 * message in its encoded form.
		 */
		protected Object writeReplace() throws java.io.ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * Every parseFrom overload goes through PARSER, which runs the stream constructor and,
		 * through AbstractParser, rejects a result that lacks md5 or size.
		 */
		public static Voice parseFrom(ByteString data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Voice parseFrom(ByteString data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Voice parseFrom(byte[] data)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data);
		}

		public static Voice parseFrom(byte[] data,
				ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			return PARSER.parseFrom(data, extensionRegistry);
		}

		public static Voice parseFrom(InputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static Voice parseFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry);
		}

		/**
		 * Reads a varint length prefix first, then exactly that many bytes as one message, so
		 * several messages can share one stream. Returns null if the stream is already at its end.
		 */
		public static Voice parseDelimitedFrom(InputStream input)
				throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}

		public static Voice parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry);
		}

		public static Voice parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input);
		}

		public static Voice parseFrom(CodedInputStream input,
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
		 * Copies every present field of prototype into a fresh builder through mergeFrom.
		 */
		public static Builder newBuilder(Voice prototype) {
			return newBuilder().mergeFrom(prototype);
		}

		public Builder toBuilder() {
			return newBuilder(this);
		}

		/**
		 * Mutable counterpart with its own copies of the fields and presence bits. It shares
		 * nothing with a built Voice except the value objects that buildPartial hands over.
		 */
		public static final class Builder
				extends
					GeneratedMessageLite.Builder<Voice, Builder> implements
					VoiceOrBuilder {
			// Construct using com.baidu.im.frame.pb.ObjVoice.Voice.newBuilder()
			private Builder() {
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization() {
			}

			private static Builder create() {
				return new Builder();
			}

			/**
			 * super.clear() resets the unknown fields; each field is then set back to its default
			 * and its bit is cleared.
			 */
			public Builder clear() {
				super.clear();
				voiceId_ = "";
				bitField0_ = (bitField0_ & ~0x00000001);
				md5_ = "";
				bitField0_ = (bitField0_ & ~0x00000002);
				size_ = 0;
				bitField0_ = (bitField0_ & ~0x00000004);
				timeLen_ = 0;
				bitField0_ = (bitField0_ & ~0x00000008);
				url_ = "";
				bitField0_ = (bitField0_ & ~0x00000010);
				extInfo_ = "";
				bitField0_ = (bitField0_ & ~0x00000020);
				return this;
			}

			/**
			 * Uses buildPartial rather than build, so a builder still missing md5 or size can be
			 * cloned.
			 */
			public Builder clone() {
				return create().mergeFrom(buildPartial());
			}

			public Voice getDefaultInstanceForType() {
				return Voice.getDefaultInstance();
			}

			/**
			 * Throws an UninitializedMessageException when md5 or size is unset; buildPartial
			 * skips that check.
			 */
			public Voice build() {
				Voice result = buildPartial();
				if (!result.isInitialized()) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies each value even when its bit is clear, so an absent field carries its
			 * default, and sets on the result only the bits set in this builder. The String or
			 * ByteString objects are shared, which works because neither type can be mutated.
			 */
			public Voice buildPartial() {
				Voice result = new Voice(this);
				int from_bitField0_ = bitField0_;
				int to_bitField0_ = 0;
				if (((from_bitField0_ & 0x00000001) == 0x00000001)) {
					to_bitField0_ |= 0x00000001;
				}
				result.voiceId_ = voiceId_;
				if (((from_bitField0_ & 0x00000002) == 0x00000002)) {
					to_bitField0_ |= 0x00000002;
				}
				result.md5_ = md5_;
				if (((from_bitField0_ & 0x00000004) == 0x00000004)) {
					to_bitField0_ |= 0x00000004;
				}
				result.size_ = size_;
				if (((from_bitField0_ & 0x00000008) == 0x00000008)) {
					to_bitField0_ |= 0x00000008;
				}
				result.timeLen_ = timeLen_;
				if (((from_bitField0_ & 0x00000010) == 0x00000010)) {
					to_bitField0_ |= 0x00000010;
				}
				result.url_ = url_;
				if (((from_bitField0_ & 0x00000020) == 0x00000020)) {
					to_bitField0_ |= 0x00000020;
				}
				result.extInfo_ = extInfo_;
				result.bitField0_ = to_bitField0_;
				return result;
			}

			/**
			 * Each field present in other overwrites the value here, and absent ones leave this
			 * builder's value alone. String fields copy the raw object, keeping other's
			 * representation. The default instance has nothing set, so it returns early. Unknown
			 * bytes are appended, not replaced.
			 */
			public Builder mergeFrom(Voice other) {
				if (other == Voice.getDefaultInstance())
					return this;
				if (other.hasVoiceId()) {
					bitField0_ |= 0x00000001;
					voiceId_ = other.voiceId_;

				}
				if (other.hasMd5()) {
					bitField0_ |= 0x00000002;
					md5_ = other.md5_;

				}
				if (other.hasSize()) {
					setSize(other.getSize());
				}
				if (other.hasTimeLen()) {
					setTimeLen(other.getTimeLen());
				}
				if (other.hasUrl()) {
					bitField0_ |= 0x00000010;
					url_ = other.url_;

				}
				if (other.hasExtInfo()) {
					bitField0_ |= 0x00000020;
					extInfo_ = other.extInfo_;

				}
				setUnknownFields(getUnknownFields().concat(other.unknownFields));
				return this;
			}

			/**
			 * Not memoized, unlike the message version, because setters and clear can change
			 * presence at any time.
			 */
			public final boolean isInitialized() {
				if (!hasMd5()) {

					return false;
				}
				if (!hasSize()) {

					return false;
				}
				return true;
			}

			/**
			 * Merges whatever was decoded before a parse error and then rethrows it, so the
			 * builder can hold a partial message after an exception.
			 */
			public Builder mergeFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws IOException {
				Voice parsedMessage = null;
				try {
					parsedMessage = PARSER.parsePartialFrom(input,
							extensionRegistry);
				} catch (InvalidProtocolBufferException e) {
					parsedMessage = (Voice) e.getUnfinishedMessage();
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
			 * Starts as the empty string with its bit clear, matching the default instance.
			 */
			private Object voiceId_ = "";

			public boolean hasVoiceId() {
				return ((bitField0_ & 0x00000001) == 0x00000001);
			}

			public String getVoiceId() {
				Object ref = voiceId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						voiceId_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getVoiceIdBytes() {
				Object ref = voiceId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					voiceId_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			/**
			 * Rejects null; an empty string is accepted and marks the field present.
			 */
			public Builder setVoiceId(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				voiceId_ = value;

				return this;
			}

			/**
			 * Stores the bytes as given with no UTF-8 check; getVoiceId decodes them later.
			 */
			public Builder setVoiceIdBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000001;
				voiceId_ = value;

				return this;
			}

			/**
			 * Takes its value from the default instance, which is the empty string set by
			 * initFields.
			 */
			public Builder clearVoiceId() {
				bitField0_ = (bitField0_ & ~0x00000001);
				voiceId_ = getDefaultInstance().getVoiceId();

				return this;
			}

			private Object md5_ = "";

			public boolean hasMd5() {
				return ((bitField0_ & 0x00000002) == 0x00000002);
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

			public Builder setMd5(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				md5_ = value;

				return this;
			}

			public Builder setMd5Bytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000002;
				md5_ = value;

				return this;
			}

			public Builder clearMd5() {
				bitField0_ = (bitField0_ & ~0x00000002);
				md5_ = getDefaultInstance().getMd5();

				return this;
			}

			private int size_;

			public boolean hasSize() {
				return ((bitField0_ & 0x00000004) == 0x00000004);
			}

			public int getSize() {
				return size_;
			}

			/**
			 * Accepts any int; negative values are written as uint32, so -1 goes out as
			 * 4294967295.
			 */
			public Builder setSize(int value) {
				bitField0_ |= 0x00000004;
				size_ = value;

				return this;
			}

			public Builder clearSize() {
				bitField0_ = (bitField0_ & ~0x00000004);
				size_ = 0;

				return this;
			}

			private int timeLen_;

			public boolean hasTimeLen() {
				return ((bitField0_ & 0x00000008) == 0x00000008);
			}

			public int getTimeLen() {
				return timeLen_;
			}

			public Builder setTimeLen(int value) {
				bitField0_ |= 0x00000008;
				timeLen_ = value;

				return this;
			}

			public Builder clearTimeLen() {
				bitField0_ = (bitField0_ & ~0x00000008);
				timeLen_ = 0;

				return this;
			}

			private Object url_ = "";

			public boolean hasUrl() {
				return ((bitField0_ & 0x00000010) == 0x00000010);
			}

			public String getUrl() {
				Object ref = url_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						url_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getUrlBytes() {
				Object ref = url_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					url_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setUrl(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				url_ = value;

				return this;
			}

			public Builder setUrlBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000010;
				url_ = value;

				return this;
			}

			public Builder clearUrl() {
				bitField0_ = (bitField0_ & ~0x00000010);
				url_ = getDefaultInstance().getUrl();

				return this;
			}

			private Object extInfo_ = "";

			public boolean hasExtInfo() {
				return ((bitField0_ & 0x00000020) == 0x00000020);
			}

			public String getExtInfo() {
				Object ref = extInfo_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString) ref;
					String s = bs.toStringUtf8();
					if (bs.isValidUtf8()) {
						extInfo_ = s;
					}
					return s;
				} else {
					return (String) ref;
				}
			}

			public ByteString getExtInfoBytes() {
				Object ref = extInfo_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String) ref);
					extInfo_ = b;
					return b;
				} else {
					return (ByteString) ref;
				}
			}

			public Builder setExtInfo(String value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				extInfo_ = value;

				return this;
			}

			public Builder setExtInfoBytes(ByteString value) {
				if (value == null) {
					throw new NullPointerException();
				}
				bitField0_ |= 0x00000020;
				extInfo_ = value;

				return this;
			}

			public Builder clearExtInfo() {
				bitField0_ = (bitField0_ & ~0x00000020);
				extInfo_ = getDefaultInstance().getExtInfo();

				return this;
			}
		}

		/**
		 * Built once in the static block with every field at its default and no presence bits set;
		 * mergeFrom compares against it by reference.
		 */
		private static final Voice defaultInstance;

		public static Voice getDefaultInstance() {
			return defaultInstance;
		}

		public Voice getDefaultInstanceForType() {
			return defaultInstance;
		}

		/**
		 * Raw bytes of fields this message does not define, kept so writeTo can emit them again
		 * unchanged.
		 */
		private final ByteString unknownFields;

		/**
		 * Reads tags until the end of input (tag 0) or an end-group tag. A tag is the field number
		 * shifted left by 3 plus the wire type, so 10 is field 1 length-delimited, 24 is field 3
		 * varint and 50 is field 6 length-delimited. A repeated tag overwrites the earlier value.
		 */
		private Voice(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
				throws InvalidProtocolBufferException {
			initFields();
			ByteString.Output unknownFieldsOutput = ByteString.newOutput();
			CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag) {
						case 0 :
							done = true;
							break;
						// Copies unrecognised tags into unknownFieldsCodedOutput; placing default
						// before the other cases does not change which case matches.
						default : {
							if (!parseUnknownField(input, unknownFieldsCodedOutput,
									extensionRegistry, tag)) {
								done = true;
							}
							break;
						}
						case 10 : {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000001;
							voiceId_ = bs;
							break;
						}
						case 18 : {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000002;
							md5_ = bs;
							break;
						}
						case 24 : {
							bitField0_ |= 0x00000004;
							size_ = input.readUInt32();
							break;
						}
						case 32 : {
							bitField0_ |= 0x00000008;
							timeLen_ = input.readUInt32();
							break;
						}
						case 42 : {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000010;
							url_ = bs;
							break;
						}
						case 50 : {
							ByteString bs = input.readBytes();
							bitField0_ |= 0x00000020;
							extInfo_ = bs;
							break;
						}
					}
				}
			} catch (InvalidProtocolBufferException e) {
				// Attaches this partly filled message so that Builder.mergeFrom can recover what
				// was read before the error.
				throw e.setUnfinishedMessage(this);
			} catch (java.io.IOException e) {
				// Wraps other I/O errors the same way, since this constructor only declares
				// InvalidProtocolBufferException.
				throw new InvalidProtocolBufferException(e.getMessage())
						.setUnfinishedMessage(this);
			} finally {
				// Runs on success and failure alike, so the final unknownFields is assigned even
				// when parsing throws; a flush error is ignored.
				try {
					unknownFieldsCodedOutput.flush();
				} catch (java.io.IOException e) {
				} finally {
					unknownFields = unknownFieldsOutput.toByteString();
				}
				makeExtensionsImmutable();
			}
		}

		/**
		 * Entry point for every static parse method and for Builder.mergeFrom(CodedInputStream);
		 * each call builds a new Voice from the stream.
		 */
		public static Parser<Voice> PARSER = new AbstractParser<Voice>() {
			public Voice parsePartialFrom(CodedInputStream input,
					ExtensionRegistryLite extensionRegistry)
					throws InvalidProtocolBufferException {
				return new Voice(input, extensionRegistry);
			}
		};

		@Override
		public Parser<Voice> getParserForType() {
			return PARSER;
		}

		/**
		 * Used by buildPartial, which copies the fields and bits itself; this constructor only
		 * takes the builder's unknown bytes.
		 */
		private Voice(GeneratedMessageLite.Builder builder) {
			super(builder);
			this.unknownFields = builder.getUnknownFields();
		}

		/**
		 * Leaves the fields unset; only the static block uses it, and it then calls initFields.
		 */
		private Voice(boolean noInit) {
			this.unknownFields = ByteString.EMPTY;
		}

		static {
			defaultInstance = new Voice(true);
			defaultInstance.initFields();
		}
	}

	/**
	 * Read-only view shared by Voice and Builder, so code can read either one the same way.
	 */
	public interface VoiceOrBuilder extends MessageLiteOrBuilder {

		// optional string voiceId = 1;
		boolean hasVoiceId();

		String getVoiceId();

		ByteString getVoiceIdBytes();

		// required string md5 = 2;
		boolean hasMd5();

		/**
		 * Never null: returns the empty string when unset, so check hasMd5 to tell an absent value
		 * from an empty one.
		 */
		String getMd5();

		ByteString getMd5Bytes();

		// required uint32 size = 3;
		boolean hasSize();

		/**
		 * Zero when unset; use hasSize to tell absence from an explicit 0.
		 */
		int getSize();

		// optional uint32 timeLen = 4;
		boolean hasTimeLen();

		int getTimeLen();

		// optional string url = 5;
		boolean hasUrl();

		String getUrl();

		ByteString getUrlBytes();

		// optional string extInfo = 6;
		boolean hasExtInfo();

		String getExtInfo();

		ByteString getExtInfoBytes();
	}
}
