/*
 * Defines the lite protobuf message LogoutNotify, which carries one optional string field, cause,
 * with field number 1, plus a Builder and a read interface that both share. Bytes come in through
 * the static parse methods, which all delegate to PARSER; it runs the private stream constructor,
 * which fills cause and keeps any other fields as raw unknown bytes. Building goes the other way:
 * a Builder collects cause and its presence bit, and buildPartial copies them into a new message.
 * The field is held as either a String or a ByteString and converted lazily on first access in the
 * other form, in both the message and the Builder.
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

public final class ProUserLogoutNotify
{

	/**
	 * Never instantiated; the outer class only groups the message, its builder and its interface.
	 */
	private ProUserLogoutNotify()
	{
	}

	/**
	 * The message declares no extensions, so there is nothing to register.
	 */
	public static void registerAllExtensions(ExtensionRegistryLite extensionregistrylite) {}
	/**
	 * Unchanging once built or parsed, apart from the lazily swapped form of cause and the
	 * memoized size and initialization results.
	 */
	public static final class LogoutNotify extends GeneratedMessageLite
		implements LogoutNotifyOrBuilder
	{

		public Parser<LogoutNotify> getParserForType()
		{
			return PARSER;
		}

		/**
		 * Cached after the first call, since the message never changes; -1 marks not yet computed.
		 * The cause field costs one tag byte, a varint length and the UTF-8 bytes, so a 6-byte
		 * cause gives 1 + 1 + 6 = 8, and then any preserved unknown bytes are added. An absent
		 * cause adds nothing.
		 */
		public int getSerializedSize()
		{
			int i;
			i = memoizedSerializedSize;
			if(i != -1)
				return i;
			i = 0;
			if((bitField0_ & 1) == 1)
				i = 0 + CodedOutputStream.computeBytesSize(1, getCauseBytes());
			i += unknownFields.size();
			memoizedSerializedSize = i;
			return i;
		}

		/**
		 * When cause_ still holds bytes, this decodes them; the String replaces the bytes only if
		 * they are valid UTF-8, so malformed input keeps its exact bytes for re-serializing while
		 * callers still get a decoded string each time.
		 */
		public String getCause()
		{
			Object obj = cause_;
			if(obj instanceof String)
			{
				return (String)obj;
			} else
			{
				String s = ((ByteString)obj).toStringUtf8();
				if(((ByteString)obj).isValidUtf8())
					cause_ = s;
				return s;
			}
		}

		/**
		 * Encodes a String cause once and stores the ByteString, so later size and write calls
		 * reuse it.
		 */
		public ByteString getCauseBytes()
		{
			Object obj = cause_;
			if(obj instanceof String)
			{
				obj = ByteString.copyFromUtf8((String)obj);
				cause_ = obj;
				return ((ByteString) (obj));
			} else
			{
				return (ByteString)obj;
			}
		}

		/**
		 * Sets the proto default so an absent cause reads as an empty string rather than null.
		 */
		private void initFields()
		{
			cause_ = "";
		}

		public static LogoutNotify getDefaultInstance()
		{
			return defaultInstance;
		}

		public LogoutNotify getDefaultInstanceForType()
		{
			return defaultInstance;
		}

		/**
		 * True only when cause was parsed or set, even if it is the empty string; getCause alone
		 * can't tell an absent field from an empty one.
		 */
		public boolean hasCause()
		{
			return (bitField0_ & 1) == 1;
		}

		/**
		 * The message has no required fields, so the check always succeeds; the result is still
		 * memoized, with -1 meaning not yet checked.
		 */
		public final boolean isInitialized()
		{
			byte byte0 = memoizedIsInitialized;
			if(byte0 != -1)
				return byte0 == 1;
			memoizedIsInitialized = 1;
			return true;
		}

		public Builder newBuilderForType()
		{
			return newBuilder();
		}

		public static Builder newBuilder()
		{
			return Builder.create();
		}

		public Builder toBuilder()
		{
			return newBuilder(this);
		}

		/**
		 * Starts a fresh Builder holding the given message's cause and unknown fields.
		 */
		public static Builder newBuilder(LogoutNotify logoutnotify)
		{
			return newBuilder().mergeFrom(logoutnotify);
		}

		protected Object writeReplace()
			throws ObjectStreamException
		{
			return super.writeReplace();
		}

		/**
		 * Calls getSerializedSize first so the size is cached before writing. Cause is written
		 * only when its presence bit is set, followed by the unknown fields byte for byte so they
		 * survive a round trip.
		 */
		public void writeTo(CodedOutputStream codedoutputstream)
			throws IOException
		{
			getSerializedSize();
			if((bitField0_ & 1) == 1)
				codedoutputstream.writeBytes(1, getCauseBytes());
			codedoutputstream.writeRawBytes(unknownFields);
		}

		/**
		 * Reads a varint length prefix and then that many message bytes, so several messages can
		 * share one stream.
		 */
		public static LogoutNotify parseDelimitedFrom(InputStream inputstream)
			throws IOException
		{
			return PARSER.parseDelimitedFrom(inputstream);
		}

		public static LogoutNotify parseDelimitedFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
			throws IOException
		{
			return PARSER.parseDelimitedFrom(inputstream, extensionregistrylite);
		}

		/**
		 * Each parseFrom overload hands its input to PARSER, which throws
		 * InvalidProtocolBufferException on malformed bytes.
		 */
		public static LogoutNotify parseFrom(ByteString bytestring)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(bytestring);
		}

		public static LogoutNotify parseFrom(ByteString bytestring, ExtensionRegistryLite extensionregistrylite)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(bytestring, extensionregistrylite);
		}

		public static LogoutNotify parseFrom(byte abyte0[])
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(abyte0);
		}

		public static LogoutNotify parseFrom(byte abyte0[], ExtensionRegistryLite extensionregistrylite)
			throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(abyte0, extensionregistrylite);
		}

		public static LogoutNotify parseFrom(InputStream inputstream)
			throws IOException
		{
			return PARSER.parseFrom(inputstream);
		}

		public static LogoutNotify parseFrom(InputStream inputstream, ExtensionRegistryLite extensionregistrylite)
			throws IOException
		{
			return PARSER.parseFrom(inputstream, extensionregistrylite);
		}

		public static LogoutNotify parseFrom(CodedInputStream codedinputstream)
			throws IOException
		{
			return PARSER.parseFrom(codedinputstream);
		}

		public static LogoutNotify parseFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
			throws IOException
		{
			return PARSER.parseFrom(codedinputstream, extensionregistrylite);
		}

		public static final int CAUSE_FIELD_NUMBER = 1;
		private static final LogoutNotify defaultInstance;
		private static final long serialVersionUID = 0L;
		/**
		 * Shared entry point for all parsing; parsePartialFrom builds a message straight from the
		 * stream.
		 */
		public static Parser<LogoutNotify> PARSER = new AbstractParser<LogoutNotify>() {

			public LogoutNotify parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
				throws InvalidProtocolBufferException
			{
				return new LogoutNotify(codedinputstream, extensionregistrylite);
			}

		};
		/**
		 * Bit 0 records whether cause is present.
		 */
		private int bitField0_;
		/**
		 * Holds either a String or a ByteString; the getters swap between the two forms.
		 */
		private Object cause_;
		private byte memoizedIsInitialized;
		private int memoizedSerializedSize;
		/**
		 * Fields with unknown numbers, kept as raw bytes so writeTo can emit them again.
		 */
		private final ByteString unknownFields;

		/**
		 * The default instance has no presence bits and an empty cause; Builder.mergeFrom skips it
		 * by identity and clearCause reads its cause.
		 */
		static 
		{
			defaultInstance = new LogoutNotify(true);
			defaultInstance.initFields();
		}

		/**
		 * Used only for the default instance; cause_ stays null until the static block calls
		 * initFields.
		 */
		private LogoutNotify(boolean flag)
		{
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
			unknownFields = ByteString.EMPTY;
		}

		/**
		 * Reads tags until the end of input (tag 0) or until parseUnknownField returns false. Tag
		 * 10 is field 1 with wire type 2 (1 << 3 | 2), so it is read as length-delimited bytes for
		 * cause, and a repeated cause keeps the last value. Every other tag is copied to a side
		 * stream.
		 */
		private LogoutNotify(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
			throws InvalidProtocolBufferException
		{
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
			initFields();
			com.google.protobuf.ByteString.Output output = ByteString.newOutput();
			CodedOutputStream codedoutputstream = CodedOutputStream.newInstance(output);
			int i = 0;
			try
			{
				while(i == 0)
				{
					int j = codedinputstream.readTag();
					if(j != 0)
					{
						if(j != 10)
						{
							boolean flag = parseUnknownField(codedinputstream, codedoutputstream, extensionregistrylite, j);
							if(!flag)
								i = 1;
						} else
						{
							ByteString bytestring = codedinputstream.readBytes();
							bitField0_ = bitField0_ | 1;
							cause_ = bytestring;
						}
					} else
					{
						i = 1;
					}
				}
			}
			catch(InvalidProtocolBufferException invalidprotocolbufferexception)
			{
				// Attaches the partly filled message so callers such as Builder.mergeFrom can
				// still merge what was read.
				throw invalidprotocolbufferexception.setUnfinishedMessage(this);
			}
			catch(IOException ioexception)
			{
				// Other I/O errors are wrapped so the constructor only throws
				// InvalidProtocolBufferException.
				throw (new InvalidProtocolBufferException(ioexception.getMessage())).setUnfinishedMessage(this);
			}
			finally
			{
				try
				{
					codedoutputstream.flush();
				}
				catch(IOException ioexception1) { }
				finally
				{
					// Runs on success and failure alike, so even a partial message has its unknown
					// bytes captured; a flush error is ignored here.
					unknownFields = output.toByteString();
				}
				makeExtensionsImmutable();
			}
		}

		/**
		 * Takes the builder's unknown fields; buildPartial fills in cause and the presence bit
		 * afterwards.
		 */
		private LogoutNotify(com.google.protobuf.GeneratedMessageLite.Builder builder)
		{
			super(builder);
			memoizedIsInitialized = -1;
			memoizedSerializedSize = -1;
			unknownFields = builder.getUnknownFields();
		}

		/**
		 * build returns a new message each time, so later setter calls don't change messages
		 * already built.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<LogoutNotify, Builder>
			implements LogoutNotifyOrBuilder
		{

			private int bitField0_;
			private Object cause_ = "";

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private static Builder create()
			{
				return new Builder();
			}

			private void maybeForceBuilderInitialization()
			{
			}

			/**
			 * isInitialized is always true for this message, so the exception is never thrown
			 * here.
			 */
			public LogoutNotify build()
			{
				LogoutNotify logoutnotify = buildPartial();
				if(!logoutnotify.isInitialized())
					throw newUninitializedMessageException(logoutnotify);
				return logoutnotify;
			}

			public LogoutNotify buildPartial()
			{
				LogoutNotify logoutnotify = new LogoutNotify(this);
				// Maps the builder's bit 0 onto the message's bit 0; no other bits are carried
				// over.
				int i = (bitField0_ & 1) != 1 ? 0 : 1;
				logoutnotify.cause_ = cause_;
				logoutnotify.bitField0_ = i;
				return logoutnotify;
			}

			/**
			 * Resets cause to empty and clears its presence bit.
			 */
			public Builder clear()
			{
				super.clear();
				cause_ = "";
				bitField0_ = bitField0_ & ~1;
				return this;
			}

			public Builder clearCause()
			{
				bitField0_ = bitField0_ & ~1;
				// Resets to the default instance's cause, which is the empty string.
				cause_ = LogoutNotify.getDefaultInstance().getCause();
				return this;
			}

			/**
			 * Copies through buildPartial, so the clone also carries the unknown fields.
			 */
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}

			/**
			 * Same lazy conversion as the message's getCause.
			 */
			public String getCause()
			{
				Object obj = cause_;
				if(!(obj instanceof String))
				{
					String s = ((ByteString)obj).toStringUtf8();
					if(((ByteString)obj).isValidUtf8())
						cause_ = s;
					return s;
				} else
				{
					return (String)obj;
				}
			}

			public ByteString getCauseBytes()
			{
				Object obj = cause_;
				if(obj instanceof String)
				{
					obj = ByteString.copyFromUtf8((String)obj);
					cause_ = obj;
					return ((ByteString) (obj));
				} else
				{
					return (ByteString)obj;
				}
			}

			public LogoutNotify getDefaultInstanceForType()
			{
				return LogoutNotify.getDefaultInstance();
			}

			public boolean hasCause()
			{
				return (bitField0_ & 1) == 1;
			}

			public final boolean isInitialized()
			{
				return true;
			}

			/**
			 * Merging the default instance changes nothing, so it is skipped by identity.
			 * Otherwise a set cause overwrites the builder's value, an unset one leaves it alone,
			 * and unknown bytes are appended after the builder's own.
			 */
			public Builder mergeFrom(LogoutNotify logoutnotify)
			{
				if(logoutnotify != LogoutNotify.getDefaultInstance())
				{
					if(logoutnotify.hasCause())
					{
						bitField0_ = bitField0_ | 1;
						cause_ = logoutnotify.cause_;
					}
					setUnknownFields(getUnknownFields().concat(logoutnotify.unknownFields));
				}
				return this;
			}

			public Builder mergeFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite)
				throws IOException
			{
				// Stays null only if the parser threw without attaching a message.
				LogoutNotify logoutnotify = null;
				try
				{
					logoutnotify = LogoutNotify.PARSER.parsePartialFrom(codedinputstream, extensionregistrylite);
				}
				catch(InvalidProtocolBufferException invalidprotocolbufferexception)
				{
					logoutnotify = (LogoutNotify)invalidprotocolbufferexception.getUnfinishedMessage();
					throw invalidprotocolbufferexception;
				}
				finally
				{
					// Merges whatever was parsed, even when parsing failed part-way
					if(logoutnotify != null)
						mergeFrom(logoutnotify);
				}
				return this;
			}

			/**
			 * A null cause is rejected with NullPointerException; clearCause is the way to unset
			 * the field.
			 */
			public Builder setCause(String s)
			{
				if(s == null)
					throw new NullPointerException();
				bitField0_ = bitField0_ | 1;
				cause_ = s;
				return this;
			}

			/**
			 * Stores raw bytes without a UTF-8 check; getCause decodes them later.
			 */
			public Builder setCauseBytes(ByteString bytestring)
			{
				if(bytestring == null)
					throw new NullPointerException();
				bitField0_ = bitField0_ | 1;
				cause_ = bytestring;
				return this;
			}
		}

	}

	/**
	 * Read side shared by LogoutNotify and its Builder, so code can accept either.
	 */
	public static interface LogoutNotifyOrBuilder
		extends MessageLiteOrBuilder
	{

		public abstract String getCause();

		public abstract ByteString getCauseBytes();

		public abstract boolean hasCause();
	}

}
