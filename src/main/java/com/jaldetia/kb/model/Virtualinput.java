package com.jaldetia.kb.model;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Virtualinput {

    private final static Descriptors.Descriptor internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor;
    private static Descriptors.FileDescriptor descriptor;
    private final static Descriptors.Descriptor internal_static_com_jaldetia_kb_model_VirtualInput_descriptor;
    private final static GeneratedMessageV3.FieldAccessorTable internal_static_com_jaldetia_kb_model_VirtualInput_fieldAccessorTable;
    private final static GeneratedMessageV3.FieldAccessorTable internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_fieldAccessorTable;

    static {
        String[] descriptorData = {"\n\u0012" + "virtualinput.proto\u0012\u0016com.indusnode.kb.model\"\u0095" + "\u0001\n" + "\fVirtualInput\u0012\u000f\n" + "\u0007keyCode\u0018\u0001 \u0003(\u0005\u0012;\n" + "\u0006cursor\u0018\u0002" + " \u0001(\u000b2+.com.indusnode.kb.model.VirtualInput.Cursor" + "\u0012\u0015\n\r" + "isCursorInput\u0018\u0003" + " \u0001(\b\u001a" + " \n" + "\u0006Cursor\u0012\n" + "\n" + "\u0002dx\u0018\u0001" + " \u0001(\u0002\u0012\n" + "\n" + "\u0002dy\u0018\u0002" + " \u0001(\u0002b\u0006proto3"};
        Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner() {

            public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root) {
                descriptor = root;
                return null;
            }
        };
        Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[]{}, assigner);
        internal_static_com_jaldetia_kb_model_VirtualInput_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_com_jaldetia_kb_model_VirtualInput_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_jaldetia_kb_model_VirtualInput_descriptor, new String[]{"KeyCode", "Cursor", "IsCursorInput",});
        internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor = internal_static_com_jaldetia_kb_model_VirtualInput_descriptor.getNestedTypes().get(0);
        internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor, new String[]{"Dx", "Dy",});
    }

    private Virtualinput() {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface VirtualInputOrBuilder extends
            MessageOrBuilder {

        List<Integer> getKeyCodeList();

        int getKeyCodeCount();

        int getKeyCode(int index);

        boolean hasCursor();

        VirtualInput.Cursor getCursor();

        VirtualInput.CursorOrBuilder getCursorOrBuilder();

        boolean getIsCursorInput();
    }

    public static final class VirtualInput extends GeneratedMessageV3 implements VirtualInputOrBuilder {
        public final static int KEYCODE_FIELD_NUMBER = 1;
        public final static int CURSOR_FIELD_NUMBER = 2;
        public final static int ISCURSORINPUT_FIELD_NUMBER = 3;
        private final static long serialVersionUID = 0L;
        private final static VirtualInput DEFAULT_INSTANCE = new VirtualInput();
        private final static Parser<VirtualInput> PARSER = new AbstractParser<VirtualInput>() {
            public VirtualInput parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new VirtualInput(input, extensionRegistry);
            }
        };
        private int bitField0_;
        private int keyCodeMemoizedSerializedSize;
        private byte memoizedIsInitialized = -1;
        private List<Integer> keyCode_;
        private Cursor cursor_;
        private boolean isCursorInput_;

        private VirtualInput(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.keyCodeMemoizedSerializedSize = -1;
        }

        private VirtualInput() {
            this.keyCodeMemoizedSerializedSize = -1;
            this.keyCode_ = Collections.emptyList();
            this.isCursorInput_ = false;
        }

        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        private VirtualInput(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8: {
                            if (!((mutable_bitField0_ & 1) == 1)) {
                                keyCode_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            keyCode_.add(input.readInt32());
                            break;
                        }
                        case 10: {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            if (!((mutable_bitField0_ & 1) == 1) && input.getBytesUntilLimit() > 0) {
                                keyCode_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            while (input.getBytesUntilLimit() > 0) {
                                keyCode_.add(input.readInt32());
                            }
                            input.popLimit(limit);
                            break;
                        }
                        case 18: {
                            Cursor.Builder subBuilder = null;
                            if (this.cursor_ != null) {
                                subBuilder = this.cursor_.toBuilder();
                            }
                            this.cursor_
                                    = input.readMessage(Cursor.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.cursor_);
                                this.cursor_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        case 24: {
                            this.isCursorInput_ = input.readBool();
                            break;
                        }
                        default: {
                            if (!parseUnknownFieldProto3(input, unknownFields,
                                    extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) == 1) {
                    keyCode_ = Collections.unmodifiableList(keyCode_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static Descriptors.Descriptor getDescriptor() {
            return internal_static_com_jaldetia_kb_model_VirtualInput_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return internal_static_com_jaldetia_kb_model_VirtualInput_fieldAccessorTable.ensureFieldAccessorsInitialized(VirtualInput.class, Builder.class);
        }

        public List<Integer> getKeyCodeList() {
            return keyCode_;
        }

        public int getKeyCodeCount() {
            return keyCode_.size();
        }

        public int getKeyCode(int index) {
            return keyCode_.get(index);
        }

        public boolean hasCursor() {
            return this.cursor_ != null;
        }

        public Cursor getCursor() {
            return (this.cursor_ == null) ? Cursor.getDefaultInstance() : this.cursor_;
        }

        public CursorOrBuilder getCursorOrBuilder() {
            return getCursor();
        }

        public boolean getIsCursorInput() {
            return this.isCursorInput_;
        }

        public final boolean isInitialized() {
            byte isInitialized = this.memoizedIsInitialized;
            if (isInitialized == 1) {
                return true;
            }
            if (isInitialized == 0) {
                return false;
            }

            this.memoizedIsInitialized = 1;
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (getKeyCodeList().size() > 0) {
                output.writeUInt32NoTag(10);
                output.writeUInt32NoTag(this.keyCodeMemoizedSerializedSize);
            }
            for (int i = 0; i < this.keyCode_.size(); i++) {
                output.writeInt32NoTag((this.keyCode_.get(i)));
            }
            if (this.cursor_ != null) {
                output.writeMessage(2, getCursor());
            }
            if (this.isCursorInput_) {
                output.writeBool(3, this.isCursorInput_);
            }
            this.unknownFields.writeTo(output);
        }

        public int getSerializedSize() {
            int size = this.memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            int dataSize = 0;
            for (int i = 0; i < this.keyCode_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt32SizeNoTag((this.keyCode_.get(i)));
            }
            size += dataSize;
            if (!(getKeyCodeList().isEmpty())) {
                size++;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }
            this.keyCodeMemoizedSerializedSize = dataSize;
            if (this.cursor_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(2, getCursor());
            }
            if (this.isCursorInput_) {
                size += CodedOutputStream.computeBoolSize(3, this.isCursorInput_);
            }
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }

        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof VirtualInput)) {
                return super.equals(obj);
            }
            VirtualInput other = (VirtualInput) obj;

            boolean result = true;
            result = (result && getKeyCodeList().equals(other.getKeyCodeList()));
            result = (result && (hasCursor() == other.hasCursor()));
            if (hasCursor()) {
                result = (result && getCursor()
                        .equals(other.getCursor()));
            }
            result = (result && (getIsCursorInput() == other.getIsCursorInput()));
            result = (result && this.unknownFields.equals(other.unknownFields));
            return result;
        }

        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            }
            int hash = 779;
            hash = hash + getDescriptor().hashCode();
            if (getKeyCodeCount() > 0) {
                hash = hash * 37 + 1;
                hash = hash * 53 + getKeyCodeList().hashCode();
            }
            if (hasCursor()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + getCursor().hashCode();
            }
            hash = hash * 37 + 3;
            hash = hash * 53 + Internal.hashBoolean(getIsCursorInput());
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }

        public static VirtualInput parseFrom(ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VirtualInput parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VirtualInput parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VirtualInput parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VirtualInput parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static VirtualInput parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static VirtualInput parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VirtualInput parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static VirtualInput parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static VirtualInput parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static VirtualInput parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static VirtualInput parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(VirtualInput prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
        }

        protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
            return new Builder(parent);
        }

        public static VirtualInput getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<VirtualInput> parser() {
            return PARSER;
        }

        public Parser<VirtualInput> getParserForType() {
            return PARSER;
        }

        public VirtualInput getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        public static final class Cursor extends GeneratedMessageV3 implements CursorOrBuilder {
            public final static int DX_FIELD_NUMBER = 1;
            public final static int DY_FIELD_NUMBER = 2;
            private final static long serialVersionUID = 0L;
            private final static Cursor DEFAULT_INSTANCE = new Cursor();
            private final static Parser<Cursor> PARSER = new AbstractParser<Cursor>() {

                public Cursor parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new Cursor(input, extensionRegistry);
                }
            };

            private byte memoizedIsInitialized = -1;
            private float dx_;
            private float dy_;

            private Cursor(GeneratedMessageV3.Builder<?> builder) {
                super(builder);
            }

            private Cursor() {
                this.dx_ = 0.0F;
                this.dy_ = 0.0F;
            }

            public final UnknownFieldSet getUnknownFields() {
                return unknownFields;
            }

            private Cursor(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                this();
                if (extensionRegistry == null) {
                    throw new NullPointerException();
                }
                UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
                try {
                    boolean done = false;
                    while (!done) {
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 13: {
                                this.dx_ = input.readFloat();
                                break;
                            }
                            case 21: {
                                this.dy_ = input.readFloat();
                                break;
                            }
                            default: {
                                if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                } finally {
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                }
            }

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_fieldAccessorTable.ensureFieldAccessorsInitialized(Cursor.class, Builder.class);
            }

            public float getDx() {
                return this.dx_;
            }

            public float getDy() {
                return this.dy_;
            }

            public final boolean isInitialized() {
                byte isInitialized = this.memoizedIsInitialized;
                if (isInitialized == 1) {
                    return true;
                }
                if (isInitialized == 0) {
                    return false;
                }

                this.memoizedIsInitialized = 1;
                return true;
            }

            public void writeTo(CodedOutputStream output) throws IOException {
                if (this.dx_ != 0.0F) {
                    output.writeFloat(1, this.dx_);
                }
                if (this.dy_ != 0.0F) {
                    output.writeFloat(2, this.dy_);
                }
                this.unknownFields.writeTo(output);
            }

            public int getSerializedSize() {
                int size = this.memoizedSize;
                if (size != -1) {
                    return size;
                }

                size = 0;
                if (this.dx_ != 0.0F) {
                    size += CodedOutputStream
                            .computeFloatSize(1, this.dx_);
                }
                if (this.dy_ != 0.0F) {
                    size += CodedOutputStream
                            .computeFloatSize(2, this.dy_);
                }
                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }

            public boolean equals(Object obj) {
                if (obj == this) {
                    return true;
                }
                if (!(obj instanceof Cursor)) {
                    return super.equals(obj);
                }
                Cursor other = (Cursor) obj;

                boolean result = true;
                result = (result && Float.floatToIntBits(getDx()) == Float
                        .floatToIntBits(other.getDx()));
                result = (result && Float.floatToIntBits(getDy()) == Float
                        .floatToIntBits(other.getDy()));
                result = (result && this.unknownFields.equals(other.unknownFields));
                return result;
            }

            public int hashCode() {
                if (this.memoizedHashCode != 0) {
                    return this.memoizedHashCode;
                }
                int hash = 779;
                hash = hash + getDescriptor().hashCode();
                hash = hash * 37 + 1;
                hash = hash * 53 + Float.floatToIntBits(
                        getDx());
                hash = hash * 37 + 2;
                hash = hash * 53 + Float.floatToIntBits(
                        getDy());
                hash = hash * 29 + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }

            public static Cursor parseFrom(ByteBuffer data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Cursor parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Cursor parseFrom(ByteString data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Cursor parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Cursor parseFrom(byte[] data)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data);
            }

            public static Cursor parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return PARSER.parseFrom(data, extensionRegistry);
            }

            public static Cursor parseFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Cursor parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public static Cursor parseDelimitedFrom(InputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
            }

            public static Cursor parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
            }

            public static Cursor parseFrom(CodedInputStream input)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input);
            }

            public static Cursor parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
            }

            public Builder newBuilderForType() {
                return newBuilder();
            }

            public static Builder newBuilder() {
                return DEFAULT_INSTANCE.toBuilder();
            }

            public static Builder newBuilder(Cursor prototype) {
                return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
            }

            public Builder toBuilder() {
                return (this == DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
            }

            protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
                return new Builder(parent);
            }

            public static Cursor getDefaultInstance() {
                return DEFAULT_INSTANCE;
            }

            public static Parser<Cursor> parser() {
                return PARSER;
            }

            public Parser<Cursor> getParserForType() {
                return PARSER;
            }

            public Cursor getDefaultInstanceForType() {
                return DEFAULT_INSTANCE;
            }

            public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements CursorOrBuilder {
                private float dx_;
                private float dy_;

                public static Descriptors.Descriptor getDescriptor() {
                    return internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor;
                }

                protected FieldAccessorTable internalGetFieldAccessorTable() {
                    return internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_fieldAccessorTable.ensureFieldAccessorsInitialized(Cursor.class, Builder.class);
                }

                private Builder() {
                    maybeForceBuilderInitialization();
                }

                private Builder(GeneratedMessageV3.BuilderParent parent) {
                    super(parent);
                    maybeForceBuilderInitialization();
                }

                private void maybeForceBuilderInitialization() {
                    if (Cursor.alwaysUseFieldBuilders) {
                    }
                }

                public Builder clear() {
                    super.clear();
                    this.dx_ = 0.0F;
                    this.dy_ = 0.0F;
                    return this;
                }

                public Descriptors.Descriptor getDescriptorForType() {
                    return internal_static_com_jaldetia_kb_model_VirtualInput_Cursor_descriptor;
                }

                public Cursor getDefaultInstanceForType() {
                    return Cursor.getDefaultInstance();
                }

                public Cursor build() {
                    Cursor
                            result = buildPartial();
                    if (!result.isInitialized()) {
                        throw newUninitializedMessageException(result);
                    }
                    return result;
                }

                public Cursor buildPartial() {
                    Cursor
                            result = new Cursor(this);
                    result.dx_ = this.dx_;
                    result.dy_ = this.dy_;
                    onBuilt();
                    return result;
                }

                public Builder clone() {
                    return super.clone();
                }

                public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                    return super.setField(field, value);
                }

                public Builder clearField(Descriptors.FieldDescriptor field) {
                    return super.clearField(field);
                }

                public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                    return super.clearOneof(oneof);
                }

                public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                    return super.setRepeatedField(field, index, value);
                }

                public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                    return super.addRepeatedField(field, value);
                }

                public Builder mergeFrom(Message other) {
                    if (other instanceof Cursor) {
                        return mergeFrom((Cursor) other);
                    }
                    super.mergeFrom(other);
                    return this;
                }

                public Builder mergeFrom(Cursor other) {
                    if (other == Cursor.getDefaultInstance()) {
                        return this;
                    }
                    if (other.getDx() != 0.0F) {
                        setDx(other.getDx());
                    }
                    if (other.getDy() != 0.0F) {
                        setDy(other.getDy());
                    }
                    mergeUnknownFields(other.unknownFields);
                    onChanged();
                    return this;
                }

                public final boolean isInitialized() {
                    return true;
                }

                public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                        throws IOException {
                    Cursor
                            parsedMessage = null;
                    try {
                        parsedMessage = Cursor.PARSER
                                .parsePartialFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        parsedMessage = (Cursor) e.getUnfinishedMessage();
                        throw e.unwrapIOException();
                    } finally {
                        if (parsedMessage != null) {
                            mergeFrom(parsedMessage);
                        }
                    }
                    return this;
                }

                public float getDx() {
                    return this.dx_;
                }

                public Builder setDx(float value) {
                    this.dx_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearDx() {
                    this.dx_ = 0.0F;
                    onChanged();
                    return this;
                }

                public float getDy() {
                    return this.dy_;
                }

                public Builder setDy(float value) {
                    this.dy_ = value;
                    onChanged();
                    return this;
                }

                public Builder clearDy() {
                    this.dy_ = 0.0F;
                    onChanged();
                    return this;
                }

                public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                    return super.setUnknownFieldsProto3(unknownFields);
                }

                public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                    return super.mergeUnknownFields(unknownFields);
                }
            }
        }

        public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements VirtualInputOrBuilder {
            private int bitField0_;
            private List<Integer> keyCode_;
            private Cursor cursor_;
            private SingleFieldBuilderV3<Cursor, Cursor.Builder, CursorOrBuilder> cursorBuilder_;
            private boolean isCursorInput_;

            public static Descriptors.Descriptor getDescriptor() {
                return internal_static_com_jaldetia_kb_model_VirtualInput_descriptor;
            }

            protected FieldAccessorTable internalGetFieldAccessorTable() {
                return internal_static_com_jaldetia_kb_model_VirtualInput_fieldAccessorTable.ensureFieldAccessorsInitialized(VirtualInput.class, Builder.class);
            }

            private Builder() {
                this.keyCode_ = Collections.emptyList();
                this.cursor_ = null;
                maybeForceBuilderInitialization();
            }

            private Builder(GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                this.keyCode_ = Collections.emptyList();
                this.cursor_ = null;
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (VirtualInput.alwaysUseFieldBuilders) {
                }
            }

            public Builder clear() {
                super.clear();
                this.keyCode_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                if (this.cursorBuilder_ == null) {
                    this.cursor_ = null;
                } else {
                    this.cursor_ = null;
                    this.cursorBuilder_ = null;
                }
                this.isCursorInput_ = false;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return internal_static_com_jaldetia_kb_model_VirtualInput_descriptor;
            }

            public VirtualInput getDefaultInstanceForType() {
                return VirtualInput.getDefaultInstance();
            }

            public VirtualInput build() {
                VirtualInput result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            public VirtualInput buildPartial() {
                VirtualInput result = new VirtualInput(this);
                int from_bitField0_ = this.bitField0_;
                if ((this.bitField0_ & 0x1) == 1) {
                    this.keyCode_ = Collections.unmodifiableList(this.keyCode_);
                    this.bitField0_ &= 0xFFFFFFFE;
                }
                result.keyCode_ = this.keyCode_;
                if (this.cursorBuilder_ == null) {
                    result.cursor_ = this.cursor_;
                } else {
                    result.cursor_ = this.cursorBuilder_.build();
                }
                result.isCursorInput_ = this.isCursorInput_;
                result.bitField0_ = 0;
                onBuilt();
                return result;
            }

            public Builder clone() {
                return super.clone();
            }

            public Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            public Builder mergeFrom(Message other) {
                if (other instanceof VirtualInput) {
                    return mergeFrom((VirtualInput) other);
                }
                super.mergeFrom(other);
                return this;
            }

            public Builder mergeFrom(VirtualInput other) {
                if (other == VirtualInput.getDefaultInstance()) {
                    return this;
                }
                if (!other.keyCode_.isEmpty()) {
                    if (this.keyCode_.isEmpty()) {
                        this.keyCode_ = other.keyCode_;
                        this.bitField0_ &= 0xFFFFFFFE;
                    } else {
                        ensureKeyCodeIsMutable();
                        this.keyCode_.addAll(other.keyCode_);
                    }
                    onChanged();
                }
                if (other.hasCursor()) {
                    mergeCursor(other.getCursor());
                }
                if (other.getIsCursorInput()) {
                    setIsCursorInput(other.getIsCursorInput());
                }
                mergeUnknownFields(other.unknownFields);
                onChanged();
                return this;
            }

            public final boolean isInitialized() {
                return true;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                VirtualInput
                        parsedMessage = null;
                try {
                    parsedMessage = VirtualInput.PARSER
                            .parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (VirtualInput) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            private void ensureKeyCodeIsMutable() {
                if (!((this.bitField0_ & 0x1) == 1)) {
                    this.keyCode_ = new ArrayList<>(this.keyCode_);
                    this.bitField0_ |= 0x1;
                }
            }

            public List<Integer> getKeyCodeList() {
                return Collections.unmodifiableList(this.keyCode_);
            }

            public int getKeyCodeCount() {
                return this.keyCode_.size();
            }

            public int getKeyCode(int index) {
                return this.keyCode_.get(index);
            }

            public Builder setKeyCode(int index, int value) {
                ensureKeyCodeIsMutable();
                this.keyCode_.set(index, value);
                onChanged();
                return this;
            }

            public Builder addKeyCode(int value) {
                ensureKeyCodeIsMutable();
                this.keyCode_.add(value);
                onChanged();
                return this;
            }

            public Builder addAllKeyCode(Iterable<? extends Integer> values) {
                ensureKeyCodeIsMutable();
                AbstractMessageLite.Builder
                        .addAll(values, this.keyCode_);
                onChanged();
                return this;
            }

            public Builder clearKeyCode() {
                this.keyCode_ = Collections.emptyList();
                this.bitField0_ &= 0xFFFFFFFE;
                onChanged();
                return this;
            }

            public boolean hasCursor() {
                return ((this.cursorBuilder_ != null) || (this.cursor_ != null));
            }

            public Cursor getCursor() {
                if (this.cursorBuilder_ == null) {
                    return (this.cursor_ == null) ? Cursor.getDefaultInstance() : this.cursor_;
                }
                return this.cursorBuilder_.getMessage();
            }

            public Builder setCursor(Cursor value) {
                if (this.cursorBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    this.cursor_ = value;
                    onChanged();
                } else {
                    this.cursorBuilder_.setMessage(value);
                }
                return this;
            }

            public Builder setCursor(Cursor.Builder builderForValue) {
                if (this.cursorBuilder_ == null) {
                    this.cursor_ = builderForValue.build();
                    onChanged();
                } else {
                    this.cursorBuilder_.setMessage(builderForValue.build());
                }
                return this;
            }

            public Builder mergeCursor(Cursor value) {
                if (this.cursorBuilder_ == null) {
                    if (this.cursor_ != null) {
                        this.cursor_ = Cursor.newBuilder(this.cursor_).mergeFrom(value).buildPartial();
                    } else {
                        this.cursor_ = value;
                    }
                    onChanged();
                } else {
                    this.cursorBuilder_.mergeFrom(value);
                }
                return this;
            }

            public Builder clearCursor() {
                if (this.cursorBuilder_ == null) {
                    this.cursor_ = null;
                    onChanged();
                } else {
                    this.cursor_ = null;
                    this.cursorBuilder_ = null;
                }
                return this;
            }

            public Cursor.Builder getCursorBuilder() {
                onChanged();
                return getCursorFieldBuilder()
                        .getBuilder();
            }

            public CursorOrBuilder getCursorOrBuilder() {
                if (this.cursorBuilder_ != null) {
                    return this.cursorBuilder_.getMessageOrBuilder();
                }
                return (this.cursor_ == null) ? Cursor.getDefaultInstance() : this.cursor_;
            }

            private SingleFieldBuilderV3<Cursor, Cursor.Builder, CursorOrBuilder> getCursorFieldBuilder() {
                if (this.cursorBuilder_ == null) {
                    this.cursorBuilder_ = new SingleFieldBuilderV3<Cursor, Cursor.Builder, CursorOrBuilder>(getCursor(), getParentForChildren(), isClean());

                    this.cursor_ = null;
                }
                return this.cursorBuilder_;
            }

            public boolean getIsCursorInput() {
                return this.isCursorInput_;
            }

            public Builder setIsCursorInput(boolean value) {
                this.isCursorInput_ = value;
                onChanged();
                return this;
            }

            public Builder clearIsCursorInput() {
                this.isCursorInput_ = false;
                onChanged();
                return this;
            }

            public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }

        public interface CursorOrBuilder extends
                MessageOrBuilder {

            float getDx();

            float getDy();
        }
    }
}
