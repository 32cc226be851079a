/*
 * Decodes a MaxiCode symbol from an image that holds only the symbol. It bounds the black pixels,
 * samples a 30 by 33 module grid inside that box, and packs the modules into 144 six-bit codewords
 * through BitMatrixParser.BITNR. The shared Decoder corrects the primary block first, whose
 * codeword 0 gives the mode, then the secondary block sized by that mode. The mode also chooses
 * how DecodedBitStreamParser builds the text, and it is stored as error correction level metadata.
 */
package barcode.maxicode;

import barcode.maxicode.decoder.BitMatrixParser;
import barcode.maxicode.decoder.DecodedBitStreamParser;
import barcode.maxicode.decoder.Decoder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;

import com.google.zxing.common.BitMatrix;

public final class MaxiCodeReader implements Reader {
    /**
     * Shared empty array: the result reports no point locations.
     */
    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    public final Decoder decoder;
    public MaxiCodeReader() {
        decoder = new Decoder();
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public final Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Without the PURE_BARCODE hint, decoding always fails with NotFoundException.
        if (hints != null && hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            BitMatrix bitMatrix = image.getBlackMatrix();
            int left = bitMatrix.getWidth();
            int imageHeight = bitMatrix.getHeight();
            int top = imageHeight;
            // left and top start past the image, and right and bottom start at -1. They cross only
            // when no black pixel is found.
            int right = -1;
            int bottom = -1;
            for (int y = 0; y < imageHeight; y++) {
                int[] rowBits = bitMatrix.getRow(y, null).getBitArray();
                // Each int of a row holds 32 pixels, so n = x32 * 32 is the x of the word's first
                // pixel and bit adds the offset within it.
                for (int x32 = 0; x32 < bitMatrix.getRowSize(); x32++) {
                    int theBits = rowBits[x32];
                    if (theBits != 0) {
                        if (y < top) {
                            top = y;
                        }
                        if (y > bottom) {
                            bottom = y;
                        }
                        int bit;
                        int n = x32 << 5;
                        // Only words that start left of the current bound can lower it. Shifting
                        // left by 31 - bit finds the lowest set bit: for theBits 0b1000 at n 32,
                        // bit reaches 3 and left becomes 35.
                        if (n < left) {
                            bit = 0;
                            while ((theBits << 31 - bit) == 0) {
                                bit++;
                            }
                            if ((n + bit) < left) {
                                left = n + bit;
                            }
                        }
                        // Only words that can reach past right are scanned, from bit 31 down to
                        // the highest set bit; 0b1000 at n 32 again gives 35.
                        if ((n + 31) > right) {
                            bit = 31;
                            while ((theBits >>> bit) == 0) {
                                bit--;
                            }
                            if ((n + bit) > right) {
                                right = n + bit;
                            }
                        }
                    }
                }
            }

            int[] enclosingRectangle;

            // An all-white image leaves right below left, so this gives null and a
            // NotFoundException.
            if (right < left || bottom < top) {
                enclosingRectangle = null;
            } else {
                enclosingRectangle = new int[]{left, top, right - left + 1, bottom - top + 1};
            }
            if (enclosingRectangle == null) {
                throw NotFoundException.getNotFoundInstance();
            }
            int left1 = enclosingRectangle[0];
            int top1 = enclosingRectangle[1];
            int width = enclosingRectangle[2];
            int height = enclosingRectangle[3];
            // Sample the 30x33 module grid into packed rows; odd rows are shifted by half a module
            int rowSize = (30 + 31) / 32;
            int[] moduleBits = new int[rowSize * 33];
            for (int y = 0; y < 33; y++) {
                // Each sample is taken at the centre of its module: with height 66, row 0 reads at
                // top1 + 1 and row 1 at top1 + 3.
                int iy = top1 + (y * height + height / 2) / 33;
                for (int x = 0; x < 30; x++) {
                    // Odd rows add half a module width: with width 60, x 0 samples left1 + 1 on
                    // row 0 and left1 + 2 on row 1.
                    int ix = left1 + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
                    if (bitMatrix.get(ix, iy)) {
                        int offset = y * rowSize + x / 32;
                        moduleBits[offset] = 1 << (x & 0x1f) | moduleBits[offset];
                    }
                }
            }
            Decoder decoder = this.decoder;
            byte[] codewords = new byte[144];
            for (int y = 0; y < 33; y++) {
                for (int x = 0; x < 30; x++) {
                    int bytesOffset = BitMatrixParser.BITNR[y][x];
                    if (bytesOffset >= 0) {
                        boolean bit = ((moduleBits[y * rowSize + x / 32] >>> (x & 0x1f)) & 1) != 0;
                        if (bit) {
                            // Six bits per codeword, most significant first: position 7 sets value
                            // 16 in codeword 1. Negative BITNR entries are skipped.
                            byte b = codewords[bytesOffset / 6];
                            byte b1 = (byte) (1 << (5 - bytesOffset % 6));
                            b |= b1;
                            codewords[bytesOffset / 6] = b;
                        }
                    }
                }
            }
            // This pass covers the first 20 codewords, and the mode is read only afterwards, from
            // the low four bits of codeword 0.
            decoder.correctErrors(codewords, 0, 10, 10, 0);
            int mode = codewords[0] & 0xf;
            byte[] bytes;
            // Modes 2 to 4 take 84 data and 40 correction codewords from index 20, and mode 5
            // takes 68 and 56; both total 124, filling indexes 20 to 143. Each pair of calls
            // differs only in the last argument, 1 then 2.
            switch (mode) {
                case 2:
                case 3:
                case 4:
                    decoder.correctErrors(codewords, 20, 84, 40, 1);
                    decoder.correctErrors(codewords, 20, 84, 40, 2);
                    bytes = new byte[10 + 84];
                    break;
                case 5:
                    decoder.correctErrors(codewords, 20, 68, 56, 1);
                    decoder.correctErrors(codewords, 20, 68, 56, 2);
                    bytes = new byte[10 + 68];
                    break;
                default:
                    throw FormatException.getFormatInstance();
            }
            // bytes holds the 10 primary data codewords followed by the secondary data, dropping
            // codewords 10 to 19; mode 5 gives 10 + 68 = 78 bytes.
            System.arraycopy(codewords, 0, bytes, 0, 10);
            System.arraycopy(codewords, 20, bytes, 10, bytes.length - 10);
            StringBuilder resultStringBuilder = new StringBuilder(144);
            switch (mode) {
                case 2:
                case 3:
                    String postcode;
                    if (mode == 2) {
                        // Mode 2: a length read from six bit positions sets how many zeros pad the
                        // 30-bit number, so length 5 formats 123 as 00123.
                        DecimalFormat decimalFormat = new DecimalFormat("0000000000".substring(0, DecodedBitStreamParser.getInt(bytes, new byte[]{39, 40, 41, 42, 31, 32})));
                        int postcodeNum = DecodedBitStreamParser.getInt(bytes, new byte[]{33, 34, 35, 36, 25, 26, 27, 28, 29, 30, 19, 20, 21, 22, 23, 24, 13, 14, 15, 16, 17, 18, 7, 8, 9, 10, 11, 12, 1, 2});
                        postcode = decimalFormat.format(postcodeNum);
                    } else {
                        // Mode 3: six values, each taken from six bit positions, index the first
                        // character set to give six characters.
                        int postcode1 = DecodedBitStreamParser.getInt(bytes, new byte[]{39, 40, 41, 42, 31, 32});
                        int postcode2 = DecodedBitStreamParser.getInt(bytes, new byte[]{33, 34, 35, 36, 25, 26});
                        int postcode3 = DecodedBitStreamParser.getInt(bytes, new byte[]{27, 28, 29, 30, 19, 20});
                        int postcode4 = DecodedBitStreamParser.getInt(bytes, new byte[]{21, 22, 23, 24, 13, 14});
                        int postcode5 = DecodedBitStreamParser.getInt(bytes, new byte[]{15, 16, 17, 18, 7, 8});
                        int postcode6 = DecodedBitStreamParser.getInt(bytes, new byte[]{9, 10, 11, 12, 1, 2});
                        postcode = "" + DecodedBitStreamParser.SETS[0].charAt(postcode1) + DecodedBitStreamParser.SETS[0].charAt(postcode2) + DecodedBitStreamParser.SETS[0].charAt(postcode3) + DecodedBitStreamParser.SETS[0].charAt(postcode4) + DecodedBitStreamParser.SETS[0].charAt(postcode5) + DecodedBitStreamParser.SETS[0].charAt(postcode6);
                    }
                    NumberFormat threeDigits = new DecimalFormat("000");
                    // Ten-bit values padded to three digits, so 7 becomes 007.
                    String country = threeDigits.format(DecodedBitStreamParser.getInt(bytes, new byte[]{53, 54, 43, 44, 45, 46, 47, 48, 37, 38}));
                    String service = threeDigits.format(DecodedBitStreamParser.getInt(bytes, new byte[]{55, 56, 57, 58, 59, 60, 49, 50, 51, 52}));
                    resultStringBuilder.append(DecodedBitStreamParser.getMessage(bytes, 10, 84));
                    // When the message starts with this seven-character header, the three fields
                    // go after its first nine characters; otherwise they are prefixed. Each field
                    // is followed by a group separator.
                    if (resultStringBuilder.toString().startsWith("[)>\u001e01\u001d")) {
                        resultStringBuilder.insert(9, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
                    } else {
                        resultStringBuilder.insert(0, postcode + '\u001d' + country + '\u001d' + service + '\u001d');
                    }
                    break;
                case 4:
                    // Modes 4 and 5 read from byte 1 to the end of bytes, which is 93 and 77
                    // bytes.
                    resultStringBuilder.append(DecodedBitStreamParser.getMessage(bytes, 1, 93));
                    break;
                case 5:
                    resultStringBuilder.append(DecodedBitStreamParser.getMessage(bytes, 1, 77));
                    break;
            }
            String resultString = resultStringBuilder.toString();
            // The mode number as text, for example "4", becomes the error correction level.
            String ecLevel = String.valueOf(mode);

            Result decoderResult = new Result(resultString, bytes, NO_POINTS, BarcodeFormat.MAXICODE);
            if (ecLevel != null) {
                decoderResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
            }
            return decoderResult;
        } else {
            throw NotFoundException.getNotFoundInstance();
        }
    }
}
