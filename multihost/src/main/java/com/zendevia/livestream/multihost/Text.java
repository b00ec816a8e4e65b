package com.zendevia.livestream.multihost;

public  final class Text extends
    com.google.protobuf.GeneratedMessageLite<
        Text, Text.Builder> implements
    TextOrBuilder {
  private Text() {
    words_ = emptyProtobufList();
  }
  public static final int VENDOR_FIELD_NUMBER = 1;
  private int vendor_;
  /**
   * <code>int32 vendor = 1;</code>
   * @return The vendor.
   */
  @java.lang.Override
  public int getVendor() {
    return vendor_;
  }
  /**
   * <code>int32 vendor = 1;</code>
   * @param value The vendor to set.
   */
  private void setVendor(int value) {

    vendor_ = value;
  }
  /**
   * <code>int32 vendor = 1;</code>
   */
  private void clearVendor() {

    vendor_ = 0;
  }

  public static final int VERSION_FIELD_NUMBER = 2;
  private int version_;
  /**
   * <pre>
   * Version.
   * </pre>
   *
   * <code>int32 version = 2;</code>
   * @return The version.
   */
  @java.lang.Override
  public int getVersion() {
    return version_;
  }
  /**
   * <pre>
   * Version.
   * </pre>
   *
   * <code>int32 version = 2;</code>
   * @param value The version to set.
   */
  private void setVersion(int value) {

    version_ = value;
  }
  /**
   * <pre>
   * Version.
   * </pre>
   *
   * <code>int32 version = 2;</code>
   */
  private void clearVersion() {

    version_ = 0;
  }

  public static final int SEQNUM_FIELD_NUMBER = 3;
  private int seqnum_;
  /**
   * <pre>
   * Sequence number.
   * </pre>
   *
   * <code>int32 seqnum = 3;</code>
   * @return The seqnum.
   */
  @java.lang.Override
  public int getSeqnum() {
    return seqnum_;
  }
  /**
   * <pre>
   * Sequence number.
   * </pre>
   *
   * <code>int32 seqnum = 3;</code>
   * @param value The seqnum to set.
   */
  private void setSeqnum(int value) {

    seqnum_ = value;
  }
  /**
   * <pre>
   * Sequence number.
   * </pre>
   *
   * <code>int32 seqnum = 3;</code>
   */
  private void clearSeqnum() {

    seqnum_ = 0;
  }

  public static final int UID_FIELD_NUMBER = 4;
  private int uid_;
  /**
   * <pre>
   * UID.
   * </pre>
   *
   * <code>int32 uid = 4;</code>
   * @return The uid.
   */
  @java.lang.Override
  public int getUid() {
    return uid_;
  }
  /**
   * <pre>
   * UID.
   * </pre>
   *
   * <code>int32 uid = 4;</code>
   * @param value The uid to set.
   */
  private void setUid(int value) {

    uid_ = value;
  }
  /**
   * <pre>
   * UID.
   * </pre>
   *
   * <code>int32 uid = 4;</code>
   */
  private void clearUid() {

    uid_ = 0;
  }

  public static final int FLAG_FIELD_NUMBER = 5;
  private int flag_;
  /**
   * <code>int32 flag = 5;</code>
   * @return The flag.
   */
  @java.lang.Override
  public int getFlag() {
    return flag_;
  }
  /**
   * <code>int32 flag = 5;</code>
   * @param value The flag to set.
   */
  private void setFlag(int value) {

    flag_ = value;
  }
  /**
   * <code>int32 flag = 5;</code>
   */
  private void clearFlag() {

    flag_ = 0;
  }

  public static final int TIME_FIELD_NUMBER = 6;
  private long time_;
  /**
   * <code>int64 time = 6;</code>
   * @return The time.
   */
  @java.lang.Override
  public long getTime() {
    return time_;
  }
  /**
   * <code>int64 time = 6;</code>
   * @param value The time to set.
   */
  private void setTime(long value) {

    time_ = value;
  }
  /**
   * <code>int64 time = 6;</code>
   */
  private void clearTime() {

    time_ = 0L;
  }

  public static final int LANG_FIELD_NUMBER = 7;
  private int lang_;
  /**
   * <code>int32 lang = 7;</code>
   * @return The lang.
   */
  @java.lang.Override
  public int getLang() {
    return lang_;
  }
  /**
   * <code>int32 lang = 7;</code>
   * @param value The lang to set.
   */
  private void setLang(int value) {

    lang_ = value;
  }
  /**
   * <code>int32 lang = 7;</code>
   */
  private void clearLang() {

    lang_ = 0;
  }

  public static final int STARTTIME_FIELD_NUMBER = 8;
  private int starttime_;
  /**
   * <code>int32 starttime = 8;</code>
   * @return The starttime.
   */
  @java.lang.Override
  public int getStarttime() {
    return starttime_;
  }
  /**
   * <code>int32 starttime = 8;</code>
   * @param value The starttime to set.
   */
  private void setStarttime(int value) {

    starttime_ = value;
  }
  /**
   * <code>int32 starttime = 8;</code>
   */
  private void clearStarttime() {

    starttime_ = 0;
  }

  public static final int OFFTIME_FIELD_NUMBER = 9;
  private int offtime_;
  /**
   * <code>int32 offtime = 9;</code>
   * @return The offtime.
   */
  @java.lang.Override
  public int getOfftime() {
    return offtime_;
  }
  /**
   * <code>int32 offtime = 9;</code>
   * @param value The offtime to set.
   */
  private void setOfftime(int value) {

    offtime_ = value;
  }
  /**
   * <code>int32 offtime = 9;</code>
   */
  private void clearOfftime() {

    offtime_ = 0;
  }

  public static final int WORDS_FIELD_NUMBER = 10;
  private com.google.protobuf.Internal.ProtobufList<Word> words_;
  @java.lang.Override
  public java.util.List<Word> getWordsList() {
    return words_;
  }
  public java.util.List<? extends WordOrBuilder>
      getWordsOrBuilderList() {
    return words_;
  }
  @java.lang.Override
  public int getWordsCount() {
    return words_.size();
  }
  @java.lang.Override
  public Word getWords(int index) {
    return words_.get(index);
  }
  public WordOrBuilder getWordsOrBuilder(
      int index) {
    return words_.get(index);
  }
  private void ensureWordsIsMutable() {
    com.google.protobuf.Internal.ProtobufList<Word> tmp = words_;
    if (!tmp.isModifiable()) {
      words_ =
          com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
     }
  }

  private void setWords(
      int index, Word value) {
    value.getClass();
  ensureWordsIsMutable();
    words_.set(index, value);
  }
  private void addWords(Word value) {
    value.getClass();
  ensureWordsIsMutable();
    words_.add(value);
  }
  private void addWords(
      int index, Word value) {
    value.getClass();
  ensureWordsIsMutable();
    words_.add(index, value);
  }
  private void addAllWords(
      Iterable<? extends Word> values) {
    ensureWordsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, words_);
  }
  private void clearWords() {
    words_ = emptyProtobufList();
  }
  private void removeWords(int index) {
    ensureWordsIsMutable();
    words_.remove(index);
  }

  public static Text parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static Text parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Text parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Text parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Text parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Text parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Text parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static Text parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Text prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      com.google.protobuf.GeneratedMessageLite.Builder<
        Text, Builder> implements
      TextOrBuilder {
    // Construct using com.zendevia.livestream.multihost.Text.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int32 vendor = 1;</code>
     * @return The vendor.
     */
    @java.lang.Override
    public int getVendor() {
      return instance.getVendor();
    }
    /**
     * <code>int32 vendor = 1;</code>
     * @param value The vendor to set.
     * @return This builder for chaining.
     */
    public Builder setVendor(int value) {
      copyOnWrite();
      instance.setVendor(value);
      return this;
    }
    /**
     * <code>int32 vendor = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearVendor() {
      copyOnWrite();
      instance.clearVendor();
      return this;
    }

    /**
     * <pre>
     * Version.
     * </pre>
     *
     * <code>int32 version = 2;</code>
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return instance.getVersion();
    }
    /**
     * <pre>
     * Version.
     * </pre>
     *
     * <code>int32 version = 2;</code>
     * @param value The version to set.
     * @return This builder for chaining.
     */
    public Builder setVersion(int value) {
      copyOnWrite();
      instance.setVersion(value);
      return this;
    }
    /**
     * <pre>
     * Version.
     * </pre>
     *
     * <code>int32 version = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearVersion() {
      copyOnWrite();
      instance.clearVersion();
      return this;
    }

    /**
     * <pre>
     * Sequence number.
     * </pre>
     *
     * <code>int32 seqnum = 3;</code>
     * @return The seqnum.
     */
    @java.lang.Override
    public int getSeqnum() {
      return instance.getSeqnum();
    }
    /**
     * <pre>
     * Sequence number.
     * </pre>
     *
     * <code>int32 seqnum = 3;</code>
     * @param value The seqnum to set.
     * @return This builder for chaining.
     */
    public Builder setSeqnum(int value) {
      copyOnWrite();
      instance.setSeqnum(value);
      return this;
    }
    /**
     * <pre>
     * Sequence number.
     * </pre>
     *
     * <code>int32 seqnum = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearSeqnum() {
      copyOnWrite();
      instance.clearSeqnum();
      return this;
    }

    /**
     * <pre>
     * UID.
     * </pre>
     *
     * <code>int32 uid = 4;</code>
     * @return The uid.
     */
    @java.lang.Override
    public int getUid() {
      return instance.getUid();
    }
    /**
     * <pre>
     * UID.
     * </pre>
     *
     * <code>int32 uid = 4;</code>
     * @param value The uid to set.
     * @return This builder for chaining.
     */
    public Builder setUid(int value) {
      copyOnWrite();
      instance.setUid(value);
      return this;
    }
    /**
     * <pre>
     * UID.
     * </pre>
     *
     * <code>int32 uid = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearUid() {
      copyOnWrite();
      instance.clearUid();
      return this;
    }

    /**
     * <code>int32 flag = 5;</code>
     * @return The flag.
     */
    @java.lang.Override
    public int getFlag() {
      return instance.getFlag();
    }
    /**
     * <code>int32 flag = 5;</code>
     * @param value The flag to set.
     * @return This builder for chaining.
     */
    public Builder setFlag(int value) {
      copyOnWrite();
      instance.setFlag(value);
      return this;
    }
    /**
     * <code>int32 flag = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearFlag() {
      copyOnWrite();
      instance.clearFlag();
      return this;
    }

    /**
     * <code>int64 time = 6;</code>
     * @return The time.
     */
    @java.lang.Override
    public long getTime() {
      return instance.getTime();
    }
    /**
     * <code>int64 time = 6;</code>
     * @param value The time to set.
     * @return This builder for chaining.
     */
    public Builder setTime(long value) {
      copyOnWrite();
      instance.setTime(value);
      return this;
    }
    /**
     * <code>int64 time = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearTime() {
      copyOnWrite();
      instance.clearTime();
      return this;
    }

    /**
     * <code>int32 lang = 7;</code>
     * @return The lang.
     */
    @java.lang.Override
    public int getLang() {
      return instance.getLang();
    }
    /**
     * <code>int32 lang = 7;</code>
     * @param value The lang to set.
     * @return This builder for chaining.
     */
    public Builder setLang(int value) {
      copyOnWrite();
      instance.setLang(value);
      return this;
    }
    /**
     * <code>int32 lang = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearLang() {
      copyOnWrite();
      instance.clearLang();
      return this;
    }

    /**
     * <code>int32 starttime = 8;</code>
     * @return The starttime.
     */
    @java.lang.Override
    public int getStarttime() {
      return instance.getStarttime();
    }
    /**
     * <code>int32 starttime = 8;</code>
     * @param value The starttime to set.
     * @return This builder for chaining.
     */
    public Builder setStarttime(int value) {
      copyOnWrite();
      instance.setStarttime(value);
      return this;
    }
    /**
     * <code>int32 starttime = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearStarttime() {
      copyOnWrite();
      instance.clearStarttime();
      return this;
    }

    /**
     * <code>int32 offtime = 9;</code>
     * @return The offtime.
     */
    @java.lang.Override
    public int getOfftime() {
      return instance.getOfftime();
    }
    /**
     * <code>int32 offtime = 9;</code>
     * @param value The offtime to set.
     * @return This builder for chaining.
     */
    public Builder setOfftime(int value) {
      copyOnWrite();
      instance.setOfftime(value);
      return this;
    }
    /**
     * <code>int32 offtime = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearOfftime() {
      copyOnWrite();
      instance.clearOfftime();
      return this;
    }

    @java.lang.Override
    public java.util.List<Word> getWordsList() {
      return java.util.Collections.unmodifiableList(
          instance.getWordsList());
    }
    @java.lang.Override
    public int getWordsCount() {
      return instance.getWordsCount();
    }
    @java.lang.Override
    public Word getWords(int index) {
      return instance.getWords(index);
    }
    public Builder setWords(
        int index, Word value) {
      copyOnWrite();
      instance.setWords(index, value);
      return this;
    }
    public Builder setWords(
        int index, Word.Builder builderForValue) {
      copyOnWrite();
      instance.setWords(index, builderForValue.build());
      return this;
    }
    public Builder addWords(Word value) {
      copyOnWrite();
      instance.addWords(value);
      return this;
    }
    public Builder addWords(
        int index, Word value) {
      copyOnWrite();
      instance.addWords(index, value);
      return this;
    }
    public Builder addWords(
        Word.Builder builderForValue) {
      copyOnWrite();
      instance.addWords(builderForValue.build());
      return this;
    }
    public Builder addWords(
        int index, Word.Builder builderForValue) {
      copyOnWrite();
      instance.addWords(index, builderForValue.build());
      return this;
    }
    public Builder addAllWords(
        java.lang.Iterable<? extends Word> values) {
      copyOnWrite();
      instance.addAllWords(values);
      return this;
    }
    public Builder clearWords() {
      copyOnWrite();
      instance.clearWords();
      return this;
    }
    public Builder removeWords(int index) {
      copyOnWrite();
      instance.removeWords(index);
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
        return new Text();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          java.lang.Object[] objects = new java.lang.Object[] {
            "vendor_",
            "version_",
            "seqnum_",
            "uid_",
            "flag_",
            "time_",
            "lang_",
            "starttime_",
            "offtime_",
            "words_",
            Word.class,
          };
          java.lang.String info =
              "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u0004\u0002\u0004\u0003" +
              "\u0004\u0004\u0004\u0005\u0004\u0006\u0002\u0007\u0004\b\u0004\t\u0004\n\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<Text> parser = PARSER;
        if (parser == null) {
          synchronized (Text.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER = parser =
                  new DefaultInstanceBasedParser<Text>(
                      DEFAULT_INSTANCE);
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


  private static final Text DEFAULT_INSTANCE;
  static {
    Text defaultInstance = new Text();
    DEFAULT_INSTANCE = defaultInstance;
    com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
      Text.class, defaultInstance);
  }

  public static Text getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<Text> PARSER;

  public static com.google.protobuf.Parser<Text> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
