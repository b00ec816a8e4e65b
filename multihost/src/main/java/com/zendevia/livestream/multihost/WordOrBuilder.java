package com.zendevia.livestream.multihost;

/**
 * Read-only view of a Word's fields, shared by Word and Word.Builder, so callers can read text,
 * timing, finality and confidence from either.
 */
public interface WordOrBuilder extends
    com.google.protobuf.MessageLiteOrBuilder {
  /**
   * <code>string text = 1;</code>
   * @return The text.
   */
  String getText();

  /**
   * <code>string text = 1;</code>
   * @return The bytes for text.
   */
  com.google.protobuf.ByteString
      getTextBytes();

  /**
   * <code>int32 start_ms = 2;</code>
   * @return The startMs.
   */
  int getStartMs();

  /**
   * <code>int32 duration_ms = 3;</code>
   * @return The durationMs.
   */
  int getDurationMs();

  /**
   * <code>bool is_final = 4;</code>
   * @return The isFinal.
   */
  boolean getIsFinal();

  /**
   * <code>double confidence = 5;</code>
   * @return The confidence.
   */
  double getConfidence();
}
