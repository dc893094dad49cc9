/*
 * Holds a message body made of seven repeated Protocol Buffers fields (images, voices, files,
 * texts, URLs, data items and raw extra byte strings) and converts it to and from the wire format.
 * Every static parseFrom goes through PARSER to the stream constructor. That constructor reads
 * tags one at a time into fresh lists, keeps unrecognized fields as raw bytes, then freezes each
 * list it filled. For output, getSerializedSize computes and caches the size, and writeTo emits
 * the fields in field-number order with the unknown bytes last. A MsgContent never changes after
 * construction; edits go through Builder, which shares frozen lists with messages and copies a
 * list into a private ArrayList only on its first change, tracking which lists it owns in a bit
 * mask.
 */
package com.baidu.im.frame.pb;

import com.baidu.im.frame.pb.ObjData.Data;
import com.baidu.im.frame.pb.ObjData.DataOrBuilder;
import com.baidu.im.frame.pb.ObjFile.File;
import com.baidu.im.frame.pb.ObjFile.FileOrBuilder;
import com.baidu.im.frame.pb.ObjImage.Image;
import com.baidu.im.frame.pb.ObjImage.ImageOrBuilder;
import com.baidu.im.frame.pb.ObjText.Text;
import com.baidu.im.frame.pb.ObjText.TextOrBuilder;
import com.baidu.im.frame.pb.ObjUrl.URL;
import com.baidu.im.frame.pb.ObjUrl.URLOrBuilder;
import com.baidu.im.frame.pb.ObjVoice.Voice;
import com.baidu.im.frame.pb.ObjVoice.VoiceOrBuilder;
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

public final class ObjMsgContent {
    /**
     * Only the nested types are meant to be used, so the holder class has no instances.
     */
    private ObjMsgContent() {
    }

    /**
     * No extensions are declared in this file, so the registry is left unchanged whatever is
     * passed.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read accessors shared by MsgContent and its Builder, so code that only reads can accept
     * either. Each indexed getter follows List.get and throws IndexOutOfBoundsException for an
     * index outside zero to count minus one.
     */
    public interface MsgContentOrBuilder extends MessageLiteOrBuilder {
        List<Image> getImagesList();

        Image getImages(int i);

        int getImagesCount();

        List<Voice> getVoicesList();

        Voice getVoices(int i);

        int getVoicesCount();

        List<File> getFilesList();

        File getFiles(int i);

        int getFilesCount();

        List<Text> getTextsList();

        Text getTexts(int i);

        int getTextsCount();

        List<URL> getUrlsList();

        URL getUrls(int i);

        int getUrlsCount();

        List<Data> getDatasList();

        Data getDatas(int i);

        int getDatasCount();

        /**
         * Extra content elements are raw byte strings rather than messages, so there is no
         * OrBuilder form for them and nothing in them is checked by isInitialized.
         */
        List<ByteString> getExtContentList();

        ByteString getExtContent(int i);

        int getExtContentCount();
    }

    public static final class MsgContent extends GeneratedMessageLite implements MsgContentOrBuilder {
        /**
         * Each field is length-delimited, so its wire tag is number times eight plus two: DATAS 6
         * gives 50 and EXTCONTENT 7 gives 58, the case labels used by the parsing constructor.
         */
        public static final int DATAS_FIELD_NUMBER = 6;
        public static final int EXTCONTENT_FIELD_NUMBER = 7;
        public static final int FILES_FIELD_NUMBER = 3;
        public static final int IMAGES_FIELD_NUMBER = 1;
        public static final int TEXTS_FIELD_NUMBER = 4;
        public static final int URLS_FIELD_NUMBER = 5;
        public static final int VOICES_FIELD_NUMBER = 2;
        private static final long serialVersionUID = 0;
        /**
         * Empty shared instance, created without calling initFields; its lists are filled by the
         * static block below. Builder.mergeFrom compares against it by identity to skip merging.
         */
        private static final MsgContent defaultInstance = new MsgContent(true);
        /**
         * Each parsePartialFrom call builds a new message through the stream constructor and runs
         * no isInitialized check; the inherited parseFrom methods of AbstractParser add that
         * check.
         */
        public static Parser<MsgContent> PARSER = new AbstractParser<MsgContent>() {
            public MsgContent parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new MsgContent(input, extensionRegistry);
            }
        };
        /**
         * Raw bytes of every field this class did not recognize while parsing, tags included;
         * writeTo re-emits them unchanged and getSerializedSize counts them.
         */
        private final ByteString unknownFields;
        private List<Data> datas_;
        private List<ByteString> extContent_;
        private List<File> files_;
        private List<Image> images_;
        /**
         * Cache for isInitialized: -1 means not yet computed, 0 means false and 1 means true.
         */
        private byte memoizedIsInitialized;
        /**
         * -1 until getSerializedSize first runs. Caching is valid because no field changes after
         * construction.
         */
        private int memoizedSerializedSize;
        private List<Text> texts_;
        private List<URL> urls_;
        private List<Voice> voices_;

        static {
            // Runs after defaultInstance is assigned, because that field is declared above this
            // block; afterwards the default instance reports seven empty lists instead of nulls.
            defaultInstance.initFields();
        }

        /**
         * Leaves the seven lists null. Builder.buildPartial assigns every one of them right after
         * this constructor returns, so no other caller may use it.
         */
        private MsgContent(GeneratedMessageLite.Builder builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = builder.getUnknownFields();
        }

        /**
         * Used only for the default instance. The lists stay null here until the static block
         * calls initFields.
         */
        private MsgContent(boolean noInit) {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            this.unknownFields = ByteString.EMPTY;
        }

        /**
         * Reads one message from the stream, filling lists in wire order, and ends at tag 0 or at
         * the end of a group. On any failure it still freezes its lists and records unknown bytes
         * before rethrowing, so the partial message attached to the exception is in the same state
         * as a completed one.
         */
        private MsgContent(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this.memoizedIsInitialized = -1;
            this.memoizedSerializedSize = -1;
            // Runs first so that any field absent from the input reads as an empty immutable list
            // rather than null.
            initFields();
            // One bit per list, set once that list has been swapped for a fresh ArrayList: 1
            // images, 2 voices, 4 files, 8 texts, 16 urls, 32 datas, 64 extra content. Only the
            // lists with a set bit are wrapped as unmodifiable at the end.
            int mutable_bitField0_ = 0;
            // Unknown fields are copied into this in-memory buffer through the coded stream on the
            // next line.
            ByteString.Output unknownFieldsOutput = ByteString.newOutput();
            CodedOutputStream unknownFieldsCodedOutput = CodedOutputStream.newInstance(unknownFieldsOutput);
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag of 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            // 10 is field 1 with wire type 2 (1 times eight plus two): a
                            // length-prefixed Image.
                            case 10:
                                // The first Image swaps the shared empty list for an ArrayList.
                                // Later ones append, so the list keeps wire order and keeps
                                // duplicates.
                                if ((mutable_bitField0_ & 1) != 1) {
                                    this.images_ = new ArrayList();
                                    mutable_bitField0_ |= 1;
                                }
                                // readMessage reads the length prefix and then parses exactly that
                                // many bytes with the Image parser.
                                this.images_.add(input.readMessage(Image.PARSER, extensionRegistry));
                                break;
                            // 18 is field 2 (2 times eight plus two): a length-prefixed Voice.
                            case 18:
                                if ((mutable_bitField0_ & 2) != 2) {
                                    this.voices_ = new ArrayList();
                                    mutable_bitField0_ |= 2;
                                }
                                this.voices_.add(input.readMessage(Voice.PARSER, extensionRegistry));
                                break;
                            // 26 is field 3: a length-prefixed File, handled like images with bit
                            // 4.
                            case 26:
                                if ((mutable_bitField0_ & 4) != 4) {
                                    this.files_ = new ArrayList();
                                    mutable_bitField0_ |= 4;
                                }
                                this.files_.add(input.readMessage(File.PARSER, extensionRegistry));
                                break;
                            // 34 is field 4: a length-prefixed Text, tracked with bit 8.
                            case 34:
                                if ((mutable_bitField0_ & 8) != 8) {
                                    this.texts_ = new ArrayList();
                                    mutable_bitField0_ |= 8;
                                }
                                this.texts_.add(input.readMessage(Text.PARSER, extensionRegistry));
                                break;
                            // 42 is field 5: a length-prefixed URL, tracked with bit 16.
                            case 42:
                                if ((mutable_bitField0_ & 16) != 16) {
                                    this.urls_ = new ArrayList();
                                    mutable_bitField0_ |= 16;
                                }
                                this.urls_.add(input.readMessage(URL.PARSER, extensionRegistry));
                                break;
                            // 50 is field 6: a length-prefixed Data item, tracked with bit 32.
                            case 50:
                                if ((mutable_bitField0_ & 32) != 32) {
                                    this.datas_ = new ArrayList();
                                    mutable_bitField0_ |= 32;
                                }
                                this.datas_.add(input.readMessage(Data.PARSER, extensionRegistry));
                                break;
                            // 58 is field 7: raw length-prefixed bytes, tracked with bit 64.
                            case 58:
                                if ((mutable_bitField0_ & 64) != 64) {
                                    this.extContent_ = new ArrayList();
                                    mutable_bitField0_ |= 64;
                                }
                                // The bytes are kept as a ByteString and are not parsed as a
                                // message.
                                this.extContent_.add(input.readBytes());
                                break;
                            // Any other tag lands here, including a known field number with the
                            // wrong wire type. For example, field 1 sent as a varint has tag 8,
                            // not 10. parseUnknownField copies the field into the unknown buffer
                            // and returns false only for a group-end tag, which ends this message.
                            default:
                                if (parseUnknownField(input, unknownFieldsCodedOutput, extensionRegistry, tag)) {
                                    break;
                                } else {
                                    done = true;
                                    break;
                                }
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaches the partly filled message, so Builder.mergeFrom can keep the
                        // fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Other I/O errors are turned into InvalidProtocolBufferException with the
                        // same text and the same partial message attached.
                        throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.images_ = Collections.unmodifiableList(this.images_);
                    }
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.voices_ = Collections.unmodifiableList(this.voices_);
                    }
                    if ((mutable_bitField0_ & 4) == 4) {
                        this.files_ = Collections.unmodifiableList(this.files_);
                    }
                    if ((mutable_bitField0_ & 8) == 8) {
                        this.texts_ = Collections.unmodifiableList(this.texts_);
                    }
                    if ((mutable_bitField0_ & 16) == 16) {
                        this.urls_ = Collections.unmodifiableList(this.urls_);
                    }
                    if ((mutable_bitField0_ & 32) == 32) {
                        this.datas_ = Collections.unmodifiableList(this.datas_);
                    }
                    if ((mutable_bitField0_ & 64) == 64) {
                        this.extContent_ = Collections.unmodifiableList(this.extContent_);
                    }
                    try {
                        // The flush moves buffered bytes into unknownFieldsOutput; without it the
                        // last unknown fields read would be missing from toByteString. An
                        // IOException here is ignored.
                        unknownFieldsCodedOutput.flush();
                    } catch (IOException e2) {
                    } catch (Throwable th2) {
                        // If the flush fails with something other than an IOException, the bytes
                        // captured so far are still recorded, and that newer error is thrown in
                        // place of th.
                        this.unknownFields = unknownFieldsOutput.toByteString();
                        throw th2;
                    }
                    this.unknownFields = unknownFieldsOutput.toByteString();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal end of input: the same freeze as in the failure path. Lists that never
            // received an element still hold the empty list set by initFields.
            if ((mutable_bitField0_ & 1) == 1) {
                this.images_ = Collections.unmodifiableList(this.images_);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.voices_ = Collections.unmodifiableList(this.voices_);
            }
            if ((mutable_bitField0_ & 4) == 4) {
                this.files_ = Collections.unmodifiableList(this.files_);
            }
            if ((mutable_bitField0_ & 8) == 8) {
                this.texts_ = Collections.unmodifiableList(this.texts_);
            }
            if ((mutable_bitField0_ & 16) == 16) {
                this.urls_ = Collections.unmodifiableList(this.urls_);
            }
            if ((mutable_bitField0_ & 32) == 32) {
                this.datas_ = Collections.unmodifiableList(this.datas_);
            }
            if ((mutable_bitField0_ & 64) == 64) {
                this.extContent_ = Collections.unmodifiableList(this.extContent_);
            }
            try {
                // Pushes the last buffered unknown bytes into the output before it is turned into
                // a ByteString.
                unknownFieldsCodedOutput.flush();
            } catch (IOException e3) {
            } catch (Throwable th3) {
                this.unknownFields = unknownFieldsOutput.toByteString();
                throw th3;
            }
            this.unknownFields = unknownFieldsOutput.toByteString();
            makeExtensionsImmutable();
        }

        /**
         * Returns the shared instance with all seven lists empty; parsing an empty byte array
         * yields an equivalent but separate message.
         */
        public static MsgContent getDefaultInstance() {
            return defaultInstance;
        }

        public MsgContent getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Returns the internal list without copying. Every list a message holds is immutable (an
         * empty list, an unmodifiable wrapper, or a list borrowed from another message), so
         * callers cannot change the message through it.
         */
        public List<Image> getImagesList() {
            return this.images_;
        }

        /**
         * The same list object, typed for callers that accept either a message or a builder.
         */
        public List<? extends ImageOrBuilder> getImagesOrBuilderList() {
            return this.images_;
        }

        public int getImagesCount() {
            return this.images_.size();
        }

        /**
         * An index outside zero to count minus one throws IndexOutOfBoundsException.
         */
        public Image getImages(int index) {
            return this.images_.get(index);
        }

        public ImageOrBuilder getImagesOrBuilder(int index) {
            return this.images_.get(index);
        }

        /**
         * Returned directly, like images, because the list cannot be modified.
         */
        public List<Voice> getVoicesList() {
            return this.voices_;
        }

        public List<? extends VoiceOrBuilder> getVoicesOrBuilderList() {
            return this.voices_;
        }

        public int getVoicesCount() {
            return this.voices_.size();
        }

        public Voice getVoices(int index) {
            return this.voices_.get(index);
        }

        public VoiceOrBuilder getVoicesOrBuilder(int index) {
            return this.voices_.get(index);
        }

        /**
         * Same list returned without a copy; it holds the files in the order they were read or
         * added.
         */
        public List<File> getFilesList() {
            return this.files_;
        }

        public List<? extends FileOrBuilder> getFilesOrBuilderList() {
            return this.files_;
        }

        public int getFilesCount() {
            return this.files_.size();
        }

        public File getFiles(int index) {
            return this.files_.get(index);
        }

        public FileOrBuilder getFilesOrBuilder(int index) {
            return this.files_.get(index);
        }

        /**
         * Texts are returned as held, in wire or insertion order, with duplicates kept.
         */
        public List<Text> getTextsList() {
            return this.texts_;
        }

        public List<? extends TextOrBuilder> getTextsOrBuilderList() {
            return this.texts_;
        }

        public int getTextsCount() {
            return this.texts_.size();
        }

        public Text getTexts(int index) {
            return this.texts_.get(index);
        }

        public TextOrBuilder getTextsOrBuilder(int index) {
            return this.texts_.get(index);
        }

        /**
         * URLs list returned directly and immutable.
         */
        public List<URL> getUrlsList() {
            return this.urls_;
        }

        public List<? extends URLOrBuilder> getUrlsOrBuilderList() {
            return this.urls_;
        }

        public int getUrlsCount() {
            return this.urls_.size();
        }

        public URL getUrls(int index) {
            return this.urls_.get(index);
        }

        public URLOrBuilder getUrlsOrBuilder(int index) {
            return this.urls_.get(index);
        }

        /**
         * Data items list returned directly and immutable.
         */
        public List<Data> getDatasList() {
            return this.datas_;
        }

        public List<? extends DataOrBuilder> getDatasOrBuilderList() {
            return this.datas_;
        }

        public int getDatasCount() {
            return this.datas_.size();
        }

        public Data getDatas(int index) {
            return this.datas_.get(index);
        }

        public DataOrBuilder getDatasOrBuilder(int index) {
            return this.datas_.get(index);
        }

        /**
         * Raw byte strings in wire order; there is no OrBuilder list because the elements are not
         * messages.
         */
        public List<ByteString> getExtContentList() {
            return this.extContent_;
        }

        public int getExtContentCount() {
            return this.extContent_.size();
        }

        public ByteString getExtContent(int index) {
            return this.extContent_.get(index);
        }

        /**
         * Points every list at the shared immutable empty list. The parsing constructor and the
         * static block call it; the builder path does not, because buildPartial assigns all seven
         * lists itself.
         */
        private void initFields() {
            this.images_ = Collections.emptyList();
            this.voices_ = Collections.emptyList();
            this.files_ = Collections.emptyList();
            this.texts_ = Collections.emptyList();
            this.urls_ = Collections.emptyList();
            this.datas_ = Collections.emptyList();
            this.extContent_ = Collections.emptyList();
        }

        /**
         * Reports whether every embedded message in the six message lists is itself initialized;
         * extra content is never checked. A message with no elements returns true. The answer is
         * cached, so a message whose second Voice lacks a required field scans once, stores 0, and
         * later calls return false at once.
         */
        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }
            // Lists are checked in field order, and the first incomplete element ends the scan.
            for (int i = 0; i < getImagesCount(); i++) {
                if (!getImages(i).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i2 = 0; i2 < getVoicesCount(); i2++) {
                if (!getVoices(i2).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i3 = 0; i3 < getFilesCount(); i3++) {
                if (!getFiles(i3).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i4 = 0; i4 < getTextsCount(); i4++) {
                if (!getTexts(i4).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i5 = 0; i5 < getUrlsCount(); i5++) {
                if (!getUrls(i5).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            for (int i6 = 0; i6 < getDatasCount(); i6++) {
                if (!getDatas(i6).isInitialized()) {
                    this.memoizedIsInitialized = 0;
                    return false;
                }
            }
            // Cached only after every nested message has passed.
            this.memoizedIsInitialized = 1;
            return true;
        }

        /**
         * Writes fields in ascending field number. Each element becomes its own tagged,
         * length-prefixed record with no packing, and the unknown bytes come last.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size of this message and, through computeMessageSize, of
            // each nested message, so the length prefixes written below come from cached values.
            getSerializedSize();
            for (int i = 0; i < this.images_.size(); i++) {
                output.writeMessage(1, this.images_.get(i));
            }
            for (int i2 = 0; i2 < this.voices_.size(); i2++) {
                output.writeMessage(2, this.voices_.get(i2));
            }
            for (int i3 = 0; i3 < this.files_.size(); i3++) {
                output.writeMessage(3, this.files_.get(i3));
            }
            for (int i4 = 0; i4 < this.texts_.size(); i4++) {
                output.writeMessage(4, this.texts_.get(i4));
            }
            for (int i5 = 0; i5 < this.urls_.size(); i5++) {
                output.writeMessage(5, this.urls_.get(i5));
            }
            for (int i6 = 0; i6 < this.datas_.size(); i6++) {
                output.writeMessage(6, this.datas_.get(i6));
            }
            for (int i7 = 0; i7 < this.extContent_.size(); i7++) {
                // writeBytes emits tag 58, a varint length and then the bytes unchanged.
                output.writeBytes(7, this.extContent_.get(i7));
            }
            // Written without a tag of their own, because the captured bytes already contain their
            // original tags.
            output.writeRawBytes(this.unknownFields);
        }

        /**
         * Sums the encoded size of every element of every list plus the unknown bytes, and caches
         * the total. For example, one Image whose body is 5 bytes costs 1 tag byte, 1 length byte
         * and 5 bytes, which is 7.
         */
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            int size2 = 0;
            // For each message element, computeMessageSize adds the tag, the varint length and the
            // nested message's own size.
            for (int i = 0; i < this.images_.size(); i++) {
                size2 += CodedOutputStream.computeMessageSize(1, this.images_.get(i));
            }
            for (int i2 = 0; i2 < this.voices_.size(); i2++) {
                size2 += CodedOutputStream.computeMessageSize(2, this.voices_.get(i2));
            }
            for (int i3 = 0; i3 < this.files_.size(); i3++) {
                size2 += CodedOutputStream.computeMessageSize(3, this.files_.get(i3));
            }
            for (int i4 = 0; i4 < this.texts_.size(); i4++) {
                size2 += CodedOutputStream.computeMessageSize(4, this.texts_.get(i4));
            }
            for (int i5 = 0; i5 < this.urls_.size(); i5++) {
                size2 += CodedOutputStream.computeMessageSize(5, this.urls_.get(i5));
            }
            for (int i6 = 0; i6 < this.datas_.size(); i6++) {
                size2 += CodedOutputStream.computeMessageSize(6, this.datas_.get(i6));
            }
            // Extra content is summed without tags first, and the tags are added in one step
            // below.
            int dataSize = 0;
            for (int i7 = 0; i7 < this.extContent_.size(); i7++) {
                // Counts the length prefix plus the bytes: a 3-byte string costs 1 plus 3, and a
                // 200-byte string costs 2 plus 200, because 200 needs two varint bytes.
                dataSize += CodedOutputStream.computeBytesSizeNoTag(this.extContent_.get(i7));
            }
            // Tag 58 is below 128, so each extra content element adds exactly one tag byte. Two
            // strings of 3 and 200 bytes therefore give 206 plus 2, which is 208.
            int size3 = size2 + dataSize + (getExtContentList().size() * 1) + this.unknownFields.size();
            // The cached value is reused by later writeTo calls.
            this.memoizedSerializedSize = size3;
            return size3;
        }

        public Parser<MsgContent> getParserForType() {
            return PARSER;
        }

        /**
         * Java serialization is routed through the superclass's replacement object rather than
         * these fields.
         */
        protected Object writeReplace() throws ObjectStreamException {
            return super.writeReplace();
        }

        /**
         * Each parseFrom overload delegates to PARSER, which throws InvalidProtocolBufferException
         * for malformed bytes and also when the result fails isInitialized.
         */
        public static MsgContent parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgContent parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgContent parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static MsgContent parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static MsgContent parseFrom(InputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgContent parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Reads a varint length first and then parses exactly that many bytes; it returns null
         * when the stream is already at its end.
         */
        public static MsgContent parseDelimitedFrom(InputStream input) throws IOException {
            return PARSER.parseDelimitedFrom(input);
        }

        public static MsgContent parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseDelimitedFrom(input, extensionRegistry);
        }

        /**
         * Reads until tag 0 or the end of the input, so any bytes after the message would be
         * parsed as fields of it.
         */
        public static MsgContent parseFrom(CodedInputStream input) throws IOException {
            return PARSER.parseFrom(input);
        }

        public static MsgContent parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return PARSER.parseFrom(input, extensionRegistry);
        }

        /**
         * Starts a builder with seven empty lists and no owned copies.
         */
        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * The builder borrows the prototype's immutable lists and copies each one only when it is
         * first changed.
         */
        public static Builder newBuilder(MsgContent prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Mutable counterpart of MsgContent. bitField0_ records ownership: a set bit means that
         * list is a private ArrayList the builder may change in place, and a clear bit means the
         * list is shared (empty, frozen by buildPartial, or borrowed from a merged message) and
         * must be copied before any change.
         */
        public static final class Builder extends GeneratedMessageLite.Builder<MsgContent, Builder> implements MsgContentOrBuilder {
            /**
             * Bit values match the message's parse mask: 1 images, 2 voices, 4 files, 8 texts, 16
             * urls, 32 datas, 64 extra content.
             */
            private int bitField0_;
            /**
             * Every list starts as the shared empty list with its bit clear, so the first add
             * creates a private ArrayList.
             */
            private List<Data> datas_ = Collections.emptyList();
            private List<ByteString> extContent_ = Collections.emptyList();
            private List<File> files_ = Collections.emptyList();
            private List<Image> images_ = Collections.emptyList();
            private List<Text> texts_ = Collections.emptyList();
            private List<URL> urls_ = Collections.emptyList();
            private List<Voice> voices_ = Collections.emptyList();

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
            }

            private static Builder create() {
                return new Builder();
            }

            /**
             * Resets each list to the shared empty list and clears its ownership bit. Each
             * negative constant is the complement of one bit: -2 is ~1 and -65 is ~64. Lists
             * already given to built messages are not touched.
             */
            public Builder clear() {
                super.clear();
                this.images_ = Collections.emptyList();
                this.bitField0_ &= -2;
                this.voices_ = Collections.emptyList();
                this.bitField0_ &= -3;
                this.files_ = Collections.emptyList();
                this.bitField0_ &= -5;
                this.texts_ = Collections.emptyList();
                this.bitField0_ &= -9;
                this.urls_ = Collections.emptyList();
                this.bitField0_ &= -17;
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -33;
                this.extContent_ = Collections.emptyList();
                this.bitField0_ &= -65;
                return this;
            }

            /**
             * Goes through buildPartial, which also freezes this builder's own lists. The copy and
             * this builder then share immutable lists, and each copies a list on its own next
             * change.
             */
            public Builder clone() {
                return create().mergeFrom(buildPartial());
            }

            public MsgContent getDefaultInstanceForType() {
                return MsgContent.getDefaultInstance();
            }

            /**
             * Throws the uninitialized-message exception when any nested message is incomplete;
             * buildPartial skips that check.
             */
            public MsgContent build() {
                MsgContent result = buildPartial();
                if (result.isInitialized()) {
                    return result;
                }
                throw newUninitializedMessageException(result);
            }

            /**
             * Hands the builder's current lists to a new message without copying them. Owned lists
             * are first wrapped as unmodifiable and their bits cleared, so the message never sees
             * later edits. For example, add one image, build, then add another: the second add
             * finds bit 1 clear and copies, so the message keeps one image and the builder has
             * two.
             */
            public MsgContent buildPartial() {
                // The constructor takes the unknown bytes from the builder; the list fields are
                // filled in below.
                MsgContent result = new MsgContent(this);
                int from_bitField0_ = this.bitField0_;
                if ((this.bitField0_ & 1) == 1) {
                    this.images_ = Collections.unmodifiableList(this.images_);
                    this.bitField0_ &= -2;
                }
                result.images_ = this.images_;
                if ((this.bitField0_ & 2) == 2) {
                    this.voices_ = Collections.unmodifiableList(this.voices_);
                    this.bitField0_ &= -3;
                }
                result.voices_ = this.voices_;
                if ((this.bitField0_ & 4) == 4) {
                    this.files_ = Collections.unmodifiableList(this.files_);
                    this.bitField0_ &= -5;
                }
                result.files_ = this.files_;
                if ((this.bitField0_ & 8) == 8) {
                    this.texts_ = Collections.unmodifiableList(this.texts_);
                    this.bitField0_ &= -9;
                }
                result.texts_ = this.texts_;
                if ((this.bitField0_ & 16) == 16) {
                    this.urls_ = Collections.unmodifiableList(this.urls_);
                    this.bitField0_ &= -17;
                }
                result.urls_ = this.urls_;
                if ((this.bitField0_ & 32) == 32) {
                    this.datas_ = Collections.unmodifiableList(this.datas_);
                    this.bitField0_ &= -33;
                }
                result.datas_ = this.datas_;
                if ((this.bitField0_ & 64) == 64) {
                    this.extContent_ = Collections.unmodifiableList(this.extContent_);
                    this.bitField0_ &= -65;
                }
                result.extContent_ = this.extContent_;
                return result;
            }

            /**
             * Appends other's elements after this builder's own. The default instance is skipped
             * by identity. When this builder's list is empty it adopts other's immutable list
             * outright; otherwise it takes a private copy and appends. For example, 2 texts here
             * plus 3 in other gives 5, with this builder's texts first.
             */
            public Builder mergeFrom(MsgContent other) {
                if (other != MsgContent.getDefaultInstance()) {
                    if (!other.images_.isEmpty()) {
                        if (this.images_.isEmpty()) {
                            this.images_ = other.images_;
                            // Clearing the bit marks the adopted list as borrowed, so the next
                            // edit copies it instead of changing a list that other still holds.
                            this.bitField0_ &= -2;
                        } else {
                            // Copies first unless the builder already owns its list, then appends
                            // all of other's images.
                            ensureImagesIsMutable();
                            this.images_.addAll(other.images_);
                        }
                    }
                    if (!other.voices_.isEmpty()) {
                        if (this.voices_.isEmpty()) {
                            this.voices_ = other.voices_;
                            this.bitField0_ &= -3;
                        } else {
                            ensureVoicesIsMutable();
                            this.voices_.addAll(other.voices_);
                        }
                    }
                    if (!other.files_.isEmpty()) {
                        if (this.files_.isEmpty()) {
                            this.files_ = other.files_;
                            this.bitField0_ &= -5;
                        } else {
                            ensureFilesIsMutable();
                            this.files_.addAll(other.files_);
                        }
                    }
                    if (!other.texts_.isEmpty()) {
                        if (this.texts_.isEmpty()) {
                            this.texts_ = other.texts_;
                            this.bitField0_ &= -9;
                        } else {
                            ensureTextsIsMutable();
                            this.texts_.addAll(other.texts_);
                        }
                    }
                    if (!other.urls_.isEmpty()) {
                        if (this.urls_.isEmpty()) {
                            this.urls_ = other.urls_;
                            this.bitField0_ &= -17;
                        } else {
                            ensureUrlsIsMutable();
                            this.urls_.addAll(other.urls_);
                        }
                    }
                    if (!other.datas_.isEmpty()) {
                        if (this.datas_.isEmpty()) {
                            this.datas_ = other.datas_;
                            this.bitField0_ &= -33;
                        } else {
                            ensureDatasIsMutable();
                            this.datas_.addAll(other.datas_);
                        }
                    }
                    if (!other.extContent_.isEmpty()) {
                        if (this.extContent_.isEmpty()) {
                            this.extContent_ = other.extContent_;
                            this.bitField0_ &= -65;
                        } else {
                            ensureExtContentIsMutable();
                            this.extContent_.addAll(other.extContent_);
                        }
                    }
                    // Unknown bytes from other are placed after this builder's own, so on output
                    // they follow in merge order.
                    setUnknownFields(getUnknownFields().concat(other.unknownFields));
                }
                return this;
            }

            /**
             * Same rule as the message's isInitialized, but it is recomputed on every call,
             * because the builder's contents can change between calls.
             */
            public final boolean isInitialized() {
                for (int i = 0; i < getImagesCount(); i++) {
                    if (!getImages(i).isInitialized()) {
                        return false;
                    }
                }
                for (int i2 = 0; i2 < getVoicesCount(); i2++) {
                    if (!getVoices(i2).isInitialized()) {
                        return false;
                    }
                }
                for (int i3 = 0; i3 < getFilesCount(); i3++) {
                    if (!getFiles(i3).isInitialized()) {
                        return false;
                    }
                }
                for (int i4 = 0; i4 < getTextsCount(); i4++) {
                    if (!getTexts(i4).isInitialized()) {
                        return false;
                    }
                }
                for (int i5 = 0; i5 < getUrlsCount(); i5++) {
                    if (!getUrls(i5).isInitialized()) {
                        return false;
                    }
                }
                for (int i6 = 0; i6 < getDatasCount(); i6++) {
                    if (!getDatas(i6).isInitialized()) {
                        return false;
                    }
                }
                return true;
            }

            /**
             * Parses one complete message from the stream and appends its fields through
             * mergeFrom(MsgContent), so lists already in the builder are extended, not replaced.
             */
            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                MsgContent parsedMessage = null;
                MsgContent result;
                try {
                    try {
                        result = MsgContent.PARSER.parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // This is the partial message that the stream constructor attached through
                        // setUnfinishedMessage.
                        parsedMessage = (MsgContent) e.getUnfinishedMessage();
                        throw e;
                    }
                } catch (Throwable th) {
                    // keep whatever was read before the failure
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                    throw th;
                }
                if (result != null) {
                    // A successful parse is merged only after the whole message has been read, so
                    // the builder is never left half-merged by this path.
                    mergeFrom(result);
                }
                return this;
            }

            /**
             * Copy on first write: when bit 1 is clear, the shared or borrowed list is copied into
             * a new ArrayList and bit 1 is set. Later calls find the bit set and change the copy
             * in place.
             */
            private void ensureImagesIsMutable() {
                if ((this.bitField0_ & 1) != 1) {
                    this.images_ = new ArrayList(this.images_);
                    this.bitField0_ |= 1;
                }
            }

            /**
             * An unmodifiable view of the list held right now. If the builder already owns that
             * ArrayList, later edits show through the view; once a copy replaces the list, the
             * view keeps showing the old one.
             */
            public List<Image> getImagesList() {
                return Collections.unmodifiableList(this.images_);
            }

            public int getImagesCount() {
                return this.images_.size();
            }

            public Image getImages(int index) {
                return this.images_.get(index);
            }

            /**
             * A null value is rejected before any copy is made, so the list is unchanged; an index
             * outside zero to count minus one fails in List.set.
             */
            public Builder setImages(int index, Image value) {
                if (value != null) {
                    ensureImagesIsMutable();
                    this.images_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * The nested builder is built at call time, so later changes to builderForValue do not
             * reach this list; build throws if that value is incomplete.
             */
            public Builder setImages(int index, Image.Builder builderForValue) {
                ensureImagesIsMutable();
                this.images_.set(index, builderForValue.build());
                return this;
            }

            public Builder addImages(Image value) {
                if (value != null) {
                    ensureImagesIsMutable();
                    this.images_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Inserts before position index and shifts later images up by one; an index equal to
             * the count appends.
             */
            public Builder addImages(int index, Image value) {
                if (value != null) {
                    ensureImagesIsMutable();
                    this.images_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addImages(Image.Builder builderForValue) {
                ensureImagesIsMutable();
                this.images_.add(builderForValue.build());
                return this;
            }

            public Builder addImages(int index, Image.Builder builderForValue) {
                ensureImagesIsMutable();
                this.images_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Takes ownership first, then appends the values in iteration order.
             */
            public Builder addAllImages(Iterable<? extends Image> values) {
                ensureImagesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.images_);
                return this;
            }

            /**
             * Drops the list rather than emptying it in place, so a list that a built message
             * shares is left as it was.
             */
            public Builder clearImages() {
                this.images_ = Collections.emptyList();
                this.bitField0_ &= -2;
                return this;
            }

            /**
             * Removes one image and shifts the later ones down by one.
             */
            public Builder removeImages(int index) {
                ensureImagesIsMutable();
                this.images_.remove(index);
                return this;
            }

            /**
             * Copy on first write for voices, using bit 2; clear and merge reset it with the mask
             * -3, which is ~2.
             */
            private void ensureVoicesIsMutable() {
                if ((this.bitField0_ & 2) != 2) {
                    this.voices_ = new ArrayList(this.voices_);
                    this.bitField0_ |= 2;
                }
            }

            /**
             * Unmodifiable view over the current voices list, with the same caveat as
             * getImagesList about later copies.
             */
            public List<Voice> getVoicesList() {
                return Collections.unmodifiableList(this.voices_);
            }

            public int getVoicesCount() {
                return this.voices_.size();
            }

            public Voice getVoices(int index) {
                return this.voices_.get(index);
            }

            /**
             * Null is refused with NullPointerException before the list is copied or changed.
             */
            public Builder setVoices(int index, Voice value) {
                if (value != null) {
                    ensureVoicesIsMutable();
                    this.voices_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setVoices(int index, Voice.Builder builderForValue) {
                ensureVoicesIsMutable();
                this.voices_.set(index, builderForValue.build());
                return this;
            }

            public Builder addVoices(Voice value) {
                if (value != null) {
                    ensureVoicesIsMutable();
                    this.voices_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addVoices(int index, Voice value) {
                if (value != null) {
                    ensureVoicesIsMutable();
                    this.voices_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * The Voice is built immediately, so the stored element is independent of later
             * builder edits.
             */
            public Builder addVoices(Voice.Builder builderForValue) {
                ensureVoicesIsMutable();
                this.voices_.add(builderForValue.build());
                return this;
            }

            public Builder addVoices(int index, Voice.Builder builderForValue) {
                ensureVoicesIsMutable();
                this.voices_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Copies the list if it is not already owned, then appends in iteration order.
             */
            public Builder addAllVoices(Iterable<? extends Voice> values) {
                ensureVoicesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.voices_);
                return this;
            }

            /**
             * Mask -3 clears bit 2, so the next change makes a fresh ArrayList.
             */
            public Builder clearVoices() {
                this.voices_ = Collections.emptyList();
                this.bitField0_ &= -3;
                return this;
            }

            public Builder removeVoices(int index) {
                ensureVoicesIsMutable();
                this.voices_.remove(index);
                return this;
            }

            /**
             * Copy on first write for files, using bit 4; mask -5 (~4) clears it.
             */
            private void ensureFilesIsMutable() {
                if ((this.bitField0_ & 4) != 4) {
                    this.files_ = new ArrayList(this.files_);
                    this.bitField0_ |= 4;
                }
            }

            public List<File> getFilesList() {
                return Collections.unmodifiableList(this.files_);
            }

            public int getFilesCount() {
                return this.files_.size();
            }

            public File getFiles(int index) {
                return this.files_.get(index);
            }

            /**
             * Replaces the file at index after the null check; the index must already exist.
             */
            public Builder setFiles(int index, File value) {
                if (value != null) {
                    ensureFilesIsMutable();
                    this.files_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setFiles(int index, File.Builder builderForValue) {
                ensureFilesIsMutable();
                this.files_.set(index, builderForValue.build());
                return this;
            }

            public Builder addFiles(File value) {
                if (value != null) {
                    ensureFilesIsMutable();
                    this.files_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Inserts at index and shifts later files; an index equal to the count appends.
             */
            public Builder addFiles(int index, File value) {
                if (value != null) {
                    ensureFilesIsMutable();
                    this.files_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addFiles(File.Builder builderForValue) {
                ensureFilesIsMutable();
                this.files_.add(builderForValue.build());
                return this;
            }

            public Builder addFiles(int index, File.Builder builderForValue) {
                ensureFilesIsMutable();
                this.files_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Ensures a private list, then appends every given file in order.
             */
            public Builder addAllFiles(Iterable<? extends File> values) {
                ensureFilesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.files_);
                return this;
            }

            /**
             * Mask -5 clears bit 4, so the next change starts from a fresh copy.
             */
            public Builder clearFiles() {
                this.files_ = Collections.emptyList();
                this.bitField0_ &= -5;
                return this;
            }

            public Builder removeFiles(int index) {
                ensureFilesIsMutable();
                this.files_.remove(index);
                return this;
            }

            /**
             * Copy on first write for texts, using bit 8; mask -9 (~8) clears it.
             */
            private void ensureTextsIsMutable() {
                if ((this.bitField0_ & 8) != 8) {
                    this.texts_ = new ArrayList(this.texts_);
                    this.bitField0_ |= 8;
                }
            }

            public List<Text> getTextsList() {
                return Collections.unmodifiableList(this.texts_);
            }

            public int getTextsCount() {
                return this.texts_.size();
            }

            public Text getTexts(int index) {
                return this.texts_.get(index);
            }

            /**
             * Null check comes first, so a rejected call leaves the texts list unchanged.
             */
            public Builder setTexts(int index, Text value) {
                if (value != null) {
                    ensureTextsIsMutable();
                    this.texts_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setTexts(int index, Text.Builder builderForValue) {
                ensureTextsIsMutable();
                this.texts_.set(index, builderForValue.build());
                return this;
            }

            public Builder addTexts(Text value) {
                if (value != null) {
                    ensureTextsIsMutable();
                    this.texts_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addTexts(int index, Text value) {
                if (value != null) {
                    ensureTextsIsMutable();
                    this.texts_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the Text now; the stored value is an immutable message.
             */
            public Builder addTexts(Text.Builder builderForValue) {
                ensureTextsIsMutable();
                this.texts_.add(builderForValue.build());
                return this;
            }

            public Builder addTexts(int index, Text.Builder builderForValue) {
                ensureTextsIsMutable();
                this.texts_.add(index, builderForValue.build());
                return this;
            }

            public Builder addAllTexts(Iterable<? extends Text> values) {
                ensureTextsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.texts_);
                return this;
            }

            /**
             * Mask -9 clears bit 8 and swaps in the shared empty list.
             */
            public Builder clearTexts() {
                this.texts_ = Collections.emptyList();
                this.bitField0_ &= -9;
                return this;
            }

            public Builder removeTexts(int index) {
                ensureTextsIsMutable();
                this.texts_.remove(index);
                return this;
            }

            /**
             * Copy on first write for URLs, using bit 16; mask -17 (~16) clears it.
             */
            private void ensureUrlsIsMutable() {
                if ((this.bitField0_ & 16) != 16) {
                    this.urls_ = new ArrayList(this.urls_);
                    this.bitField0_ |= 16;
                }
            }

            public List<URL> getUrlsList() {
                return Collections.unmodifiableList(this.urls_);
            }

            public int getUrlsCount() {
                return this.urls_.size();
            }

            public URL getUrls(int index) {
                return this.urls_.get(index);
            }

            /**
             * Replaces an existing URL; null is refused before any copy.
             */
            public Builder setUrls(int index, URL value) {
                if (value != null) {
                    ensureUrlsIsMutable();
                    this.urls_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setUrls(int index, URL.Builder builderForValue) {
                ensureUrlsIsMutable();
                this.urls_.set(index, builderForValue.build());
                return this;
            }

            public Builder addUrls(URL value) {
                if (value != null) {
                    ensureUrlsIsMutable();
                    this.urls_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addUrls(int index, URL value) {
                if (value != null) {
                    ensureUrlsIsMutable();
                    this.urls_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addUrls(URL.Builder builderForValue) {
                ensureUrlsIsMutable();
                this.urls_.add(builderForValue.build());
                return this;
            }

            public Builder addUrls(int index, URL.Builder builderForValue) {
                ensureUrlsIsMutable();
                this.urls_.add(index, builderForValue.build());
                return this;
            }

            /**
             * Appends every URL in iteration order after taking ownership of the list.
             */
            public Builder addAllUrls(Iterable<? extends URL> values) {
                ensureUrlsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.urls_);
                return this;
            }

            /**
             * Mask -17 clears bit 16 so that a list shared with a built message stays untouched.
             */
            public Builder clearUrls() {
                this.urls_ = Collections.emptyList();
                this.bitField0_ &= -17;
                return this;
            }

            public Builder removeUrls(int index) {
                ensureUrlsIsMutable();
                this.urls_.remove(index);
                return this;
            }

            /**
             * Copy on first write for data items, using bit 32; mask -33 (~32) clears it.
             */
            private void ensureDatasIsMutable() {
                if ((this.bitField0_ & 32) != 32) {
                    this.datas_ = new ArrayList(this.datas_);
                    this.bitField0_ |= 32;
                }
            }

            public List<Data> getDatasList() {
                return Collections.unmodifiableList(this.datas_);
            }

            public int getDatasCount() {
                return this.datas_.size();
            }

            public Data getDatas(int index) {
                return this.datas_.get(index);
            }

            /**
             * Replaces an existing data item; null is refused before any copy.
             */
            public Builder setDatas(int index, Data value) {
                if (value != null) {
                    ensureDatasIsMutable();
                    this.datas_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder setDatas(int index, Data.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.set(index, builderForValue.build());
                return this;
            }

            public Builder addDatas(Data value) {
                if (value != null) {
                    ensureDatasIsMutable();
                    this.datas_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            public Builder addDatas(int index, Data value) {
                if (value != null) {
                    ensureDatasIsMutable();
                    this.datas_.add(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Builds the Data item at call time and appends it.
             */
            public Builder addDatas(Data.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(builderForValue.build());
                return this;
            }

            public Builder addDatas(int index, Data.Builder builderForValue) {
                ensureDatasIsMutable();
                this.datas_.add(index, builderForValue.build());
                return this;
            }

            public Builder addAllDatas(Iterable<? extends Data> values) {
                ensureDatasIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.datas_);
                return this;
            }

            /**
             * Mask -33 clears bit 32 and swaps in the shared empty list.
             */
            public Builder clearDatas() {
                this.datas_ = Collections.emptyList();
                this.bitField0_ &= -33;
                return this;
            }

            public Builder removeDatas(int index) {
                ensureDatasIsMutable();
                this.datas_.remove(index);
                return this;
            }

            /**
             * Copy on first write for extra content, using bit 64; mask -65 (~64) clears it.
             */
            private void ensureExtContentIsMutable() {
                if ((this.bitField0_ & 64) != 64) {
                    this.extContent_ = new ArrayList(this.extContent_);
                    this.bitField0_ |= 64;
                }
            }

            /**
             * Unmodifiable view over the current byte strings, subject to the same copy caveat as
             * the other lists.
             */
            public List<ByteString> getExtContentList() {
                return Collections.unmodifiableList(this.extContent_);
            }

            public int getExtContentCount() {
                return this.extContent_.size();
            }

            public ByteString getExtContent(int index) {
                return this.extContent_.get(index);
            }

            /**
             * A ByteString cannot be modified, so storing the reference is enough; null is refused
             * before any copy.
             */
            public Builder setExtContent(int index, ByteString value) {
                if (value != null) {
                    ensureExtContentIsMutable();
                    this.extContent_.set(index, value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Appends one byte string; its encoded cost is one tag byte plus its varint length
             * plus its bytes.
             */
            public Builder addExtContent(ByteString value) {
                if (value != null) {
                    ensureExtContentIsMutable();
                    this.extContent_.add(value);
                    return this;
                }
                throw new NullPointerException();
            }

            /**
             * Takes ownership of the list, then appends every byte string in iteration order.
             */
            public Builder addAllExtContent(Iterable<? extends ByteString> values) {
                ensureExtContentIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.extContent_);
                return this;
            }

            /**
             * Mask -65 clears bit 64 and swaps in the shared empty list, so the next add starts a
             * new ArrayList.
             */
            public Builder clearExtContent() {
                this.extContent_ = Collections.emptyList();
                this.bitField0_ &= -65;
                return this;
            }
        }
    }
}
