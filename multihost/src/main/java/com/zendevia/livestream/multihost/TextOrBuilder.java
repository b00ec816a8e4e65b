package com.zendevia.livestream.multihost;

/**
 * Read-only view shared by Text and Text.Builder, so a reader accepts either.
 */
public interface TextOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {

  /**
   * <code>int32 vendor = 1;</code>
   * @return The vendor.
   */
  int getVendor();

  /**
   * <pre>
   * Version.
   * </pre>
   *
   * <code>int32 version = 2;</code>
   * @return The version.
   */
  int getVersion();

  /**
   * <pre>
   * Sequence number.
   * </pre>
   *
   * <code>int32 seqnum = 3;</code>
   * @return The seqnum.
   */
  int getSeqnum();

  /**
   * <pre>
   * UID.
   * </pre>
   *
   * <code>int32 uid = 4;</code>
   * @return The uid.
   */
  int getUid();

  /**
   * <code>int32 flag = 5;</code>
   * @return The flag.
   */
  int getFlag();

  /**
   * <code>int64 time = 6;</code>
   * @return The time.
   */
  long getTime();

  /**
   * <code>int32 lang = 7;</code>
   * @return The lang.
   */
  int getLang();

  /**
   * <code>int32 starttime = 8;</code>
   * @return The starttime.
   */
  int getStarttime();

  /**
   * <code>int32 offtime = 9;</code>
   * @return The offtime.
   */
  int getOfftime();

  /**
   * Text.Builder returns this list wrapped unmodifiable; change words through its add and remove
   * methods.
   */
  java.util.List<Word> 
      getWordsList();
  /**
   * Index must lie below getWordsCount().
   */
  Word getWords(int index);
  int getWordsCount();
}
