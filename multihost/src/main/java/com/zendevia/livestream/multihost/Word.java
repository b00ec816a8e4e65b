package com.zendevia.livestream.multihost;

public final class Word extends
        com.google.protobuf.GeneratedMessageLite<
                Word, Word.Builder> implements
        WordOrBuilder {
    private Word() {
        text_ = "";
    }

    public static final int TEXT_FIELD_NUMBER = 1;
    private java.lang.String text_;

    /**
     * <code>string text = 1;</code>
     *
     * @return The text.
     */
    @java.lang.Override
    public java.lang.String getText() {
        return text_;
    }

    /**
     * <code>string text = 1;</code>
     *
     * @return The bytes for text.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getTextBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(text_);
    }

    /**
     * <code>string text = 1;</code>
     *
     * @param value The text to set.
     */
    private void setText(
            java.lang.String value) {
        value.getClass();

        text_ = value;
    }

    /**
     * <code>string text = 1;</code>
     */
    private void clearText() {

        text_ = getDefaultInstance().getText();
    }

    /**
     * <code>string text = 1;</code>
     *
     * @param value The bytes for text to set.
     */
    private void setTextBytes(
            com.google.protobuf.ByteString value) {
        checkByteStringIsUtf8(value);
        text_ = value.toStringUtf8();

    }

    public static final int START_MS_FIELD_NUMBER = 2;
    private int startMs_;

    /**
     * <code>int32 start_ms = 2;</code>
     *
     * @return The startMs.
     */
    @java.lang.Override
    public int getStartMs() {
        return startMs_;
    }

    /**
     * <code>int32 start_ms = 2;</code>
     *
     * @param value The startMs to set.
     */
    private void setStartMs(int value) {

        startMs_ = value;
    }

    /**
     * <code>int32 start_ms = 2;</code>
     */
    private void clearStartMs() {

        startMs_ = 0;
    }

    public static final int DURATION_MS_FIELD_NUMBER = 3;
    private int durationMs_;

    /**
     * <code>int32 duration_ms = 3;</code>
     *
     * @return The durationMs.
     */
    @java.lang.Override
    public int getDurationMs() {
        return durationMs_;
    }

    /**
     * <code>int32 duration_ms = 3;</code>
     *
     * @param value The durationMs to set.
     */
    private void setDurationMs(int value) {

        durationMs_ = value;
    }

    /**
     * <code>int32 duration_ms = 3;</code>
     */
    private void clearDurationMs() {

        durationMs_ = 0;
    }

    public static final int IS_FINAL_FIELD_NUMBER = 4;
    private boolean isFinal_;

    /**
     * <code>bool is_final = 4;</code>
     *
     * @return The isFinal.
     */
    @java.lang.Override
    public boolean getIsFinal() {
        return isFinal_;
    }

    /**
     * <code>bool is_final = 4;</code>
     *
     * @param value The isFinal to set.
     */
    private void setIsFinal(boolean value) {

        isFinal_ = value;
    }

    /**
     * <code>bool is_final = 4;</code>
     */
    private void clearIsFinal() {

        isFinal_ = false;
    }

    public static final int CONFIDENCE_FIELD_NUMBER = 5;
    private double confidence_;

    /**
     * <code>double confidence = 5;</code>
     *
     * @return The confidence.
     */
    @java.lang.Override
    public double getConfidence() {
        return confidence_;
    }

    /**
     * <code>double confidence = 5;</code>
     *
     * @param value The confidence to set.
     */
    private void setConfidence(double value) {

        confidence_ = value;
    }

    /**
     * <code>double confidence = 5;</code>
     */
    private void clearConfidence() {

        confidence_ = 0D;
    }

    public static Word parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Word parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Word parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Word parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Word parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static Word parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Word parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Word parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Word parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static Word parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Word parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static Word parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(Word prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    Word, Builder> implements
            WordOrBuilder {
        // Construct using com.zendevia.livestream.multihost.Word.newBuilder()
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string text = 1;</code>
         *
         * @return The text.
         */
        @java.lang.Override
        public java.lang.String getText() {
            return instance.getText();
        }

        /**
         * <code>string text = 1;</code>
         *
         * @return The bytes for text.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
        getTextBytes() {
            return instance.getTextBytes();
        }

        /**
         * <code>string text = 1;</code>
         *
         * @param value The text to set.
         * @return This builder for chaining.
         */
        public Builder setText(
                java.lang.String value) {
            copyOnWrite();
            instance.setText(value);
            return this;
        }

        /**
         * <code>string text = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearText() {
            copyOnWrite();
            instance.clearText();
            return this;
        }

        /**
         * <code>string text = 1;</code>
         *
         * @param value The bytes for text to set.
         * @return This builder for chaining.
         */
        public Builder setTextBytes(
                com.google.protobuf.ByteString value) {
            copyOnWrite();
            instance.setTextBytes(value);
            return this;
        }

        /**
         * <code>int32 start_ms = 2;</code>
         *
         * @return The startMs.
         */
        @java.lang.Override
        public int getStartMs() {
            return instance.getStartMs();
        }

        /**
         * <code>int32 start_ms = 2;</code>
         *
         * @param value The startMs to set.
         * @return This builder for chaining.
         */
        public Builder setStartMs(int value) {
            copyOnWrite();
            instance.setStartMs(value);
            return this;
        }

        /**
         * <code>int32 start_ms = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStartMs() {
            copyOnWrite();
            instance.clearStartMs();
            return this;
        }

        /**
         * <code>int32 duration_ms = 3;</code>
         *
         * @return The durationMs.
         */
        @java.lang.Override
        public int getDurationMs() {
            return instance.getDurationMs();
        }

        /**
         * <code>int32 duration_ms = 3;</code>
         *
         * @param value The durationMs to set.
         * @return This builder for chaining.
         */
        public Builder setDurationMs(int value) {
            copyOnWrite();
            instance.setDurationMs(value);
            return this;
        }

        /**
         * <code>int32 duration_ms = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearDurationMs() {
            copyOnWrite();
            instance.clearDurationMs();
            return this;
        }

        /**
         * <code>bool is_final = 4;</code>
         *
         * @return The isFinal.
         */
        @java.lang.Override
        public boolean getIsFinal() {
            return instance.getIsFinal();
        }

        /**
         * <code>bool is_final = 4;</code>
         *
         * @param value The isFinal to set.
         * @return This builder for chaining.
         */
        public Builder setIsFinal(boolean value) {
            copyOnWrite();
            instance.setIsFinal(value);
            return this;
        }

        /**
         * <code>bool is_final = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearIsFinal() {
            copyOnWrite();
            instance.clearIsFinal();
            return this;
        }

        /**
         * <code>double confidence = 5;</code>
         *
         * @return The confidence.
         */
        @java.lang.Override
        public double getConfidence() {
            return instance.getConfidence();
        }

        /**
         * <code>double confidence = 5;</code>
         *
         * @param value The confidence to set.
         * @return This builder for chaining.
         */
        public Builder setConfidence(double value) {
            copyOnWrite();
            instance.setConfidence(value);
            return this;
        }

        /**
         * <code>double confidence = 5;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearConfidence() {
            copyOnWrite();
            instance.clearConfidence();
            return this;
        }
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    public final java.lang.Object dynamicMethod(
            com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
            java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new com.zendevia.livestream.multihost.Word();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                java.lang.Object[] objects = new java.lang.Object[]{
                        "text_",
                        "startMs_",
                        "durationMs_",
                        "isFinal_",
                        "confidence_",
                };
                java.lang.String info =
                        "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002" +
                                "\u0004\u0003\u0004\u0004\u0007\u0005\u0000";
                return newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                com.google.protobuf.Parser<Word> parser = PARSER;
                if (parser == null) {
                    synchronized (Word.class) {
                        parser = PARSER;
                        if (parser == null) {
                            PARSER =
                                    parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }

    private static final com.zendevia.livestream.multihost.Word DEFAULT_INSTANCE;

    static {
        Word defaultInstance = new Word();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                Word.class, defaultInstance);
    }

    public static com.zendevia.livestream.multihost.Word getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<Word> PARSER;

    public static com.google.protobuf.Parser<Word> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }
}
