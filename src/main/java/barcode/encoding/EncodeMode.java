/*
 * Names seven encoding modes, five of which EncodeModeMap gives case numbers.
 */
package barcode.encoding;

public enum EncodeMode {
    PAD_ENCODE,
    ASCII_ENCODE,
    C40_ENCODE,
    TEXT_ENCODE,
    ANSIX12_ENCODE,
    EDIFACT_ENCODE,
    BASE256_ENCODE
}
