/*
 * Turns byte runs, digit strings and text into base-900 codewords, appending each one to a
 * StringBuilder as a char whose value is the codeword. encodeBytes writes a latch codeword and
 * then packs six bytes into five codewords. encodeDecimal converts up to 44 digits at a time
 * through BigInteger. encodeText maps characters to base-30 values across four sub-modes before
 * pairing them, and only encodeText reads the reverse tables built in the static block. It returns
 * its final sub-mode so that a following call can continue from it.
 */
package codec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
     * Encodes bytes, digits and text into base-900 codewords.
     */
    public final class TextCodec {
        public static final byte[] alphabetA = {},
                alphabetB = {},
        reverseA = new byte[128], reverseB = new byte[128];

        //reverse lookup tables
        static {
            // Each reverse table maps a character code below 128 to its index in the matching
            // alphabet, or to -1 where the code is absent; alphabet values of 0 or below are
            // skipped, and for duplicate values the later index wins.
            Arrays.fill(reverseA, (byte) -1);
            for (int i = 0, il = alphabetA.length; i < il; i++) {
                byte value = alphabetA[i];
                if (value > 0) reverseA[value] = (byte) i;
            }

            Arrays.fill(reverseB, (byte) -1);
            for (int i = 0, il = alphabetB.length; i < il; i++) {
                byte value = alphabetB[i];
                if (value > 0) reverseB[value] = (byte) i;
            }
        }

        /**
         * ISO-8859-1 maps each byte value from 0 to 255 to the char with the same number, and
         * back.
         */
        public static final Charset charset = StandardCharsets.ISO_8859_1;

        // Six bytes are packed into five base-900 codewords; leftover bytes take one codeword each.
        public static void encodeBytes(byte[] cw, int length, int start, StringBuilder str){

            //latch
            if(length == 1 && start == 0) str.append("\u0391");
            else if(length%6 == 0) str.append("\u039c");
            else str.append("\u0385");
            // length2 counts whole six-byte groups; for length 14 it is 2, which leaves bytes 12
            // and 13 for the tail loop.
            int length2 = length/6;
            if(length > 5){
                int counter = 0;
                char[] chunk = new char[5];
                long value;
                while(length-counter*6 >= 6){//same as counter < length2
                    value = 0;
                    // Six bytes fill 48 bits of the long in big-endian order, and 900^5 is larger
                    // than 2^48, so five base-900 digits hold any group. Groups are read from cw
                    // index 0.
                    for(int hex = 0;hex<6;hex++)  value = (value << 8) + (cw[(counter)*6+hex]&0xFF);
                    counter++;

                    // Digits come out least significant first, so the next loop appends them in
                    // reverse: the bytes 0,0,0,0,0,1 give value 1 and the codewords 0,0,0,0,1.
                    for(int i = 0;i<5;i++){
                        chunk[i] = (char)(value%900);
                        value /= 900;
                    }
                    for(int i = 4;i>=0;i--) str.append(chunk[i]);
                }
            }

            // Each leftover byte becomes one codeword equal to its unsigned value, from 0 to 255.
            int count3 = length2*6;
            while(count3 < length){
                str.append((char) (cw[count3++]&0xFF));
            }
        }

        public static void encodeDecimal(int offset, int length, String data, StringBuilder out) {
            StringBuilder digits = new StringBuilder(length/3+1);
            // up to 44 digits at a time, prefixed with 1 and written in base 900

            int bitlen;
            BigInteger base = BigInteger.valueOf(900), zero = BigInteger.valueOf(0);
            int position = 0;
            // An empty run appends nothing. Characters outside 0-9 make the BigInteger constructor
            // throw NumberFormatException.
            while(position < length){
                digits.setLength(0);
                bitlen = Math.min(44,length-position);
                // The leading 1 preserves leading zeros: "05" becomes 105, which is a single
                // codeword, and "1234" becomes 11234 = 12·900 + 434, which gives the codewords 12
                // then 434.
                digits.append(1).append(data.substring(offset+position,offset+position+bitlen));
                BigInteger number = new BigInteger(digits.toString());
                digits.setLength(0);
                position+=bitlen;
                do {
                    digits.append((char) number.mod(base).intValue());
                    number = number.divide(base);
                } while (!number.equals(zero));

                // The reversal puts the most significant codeword first.
                for(int n = digits.length()-1;n >= 0;n--) out.append(digits.charAt(n));
            }
        }


        /**
         * Encodes characters in text compaction, two values per codeword.
         *
         * @param main            text to encode
         * @param content         index of the first character
         * @param offset          number of characters
         * @param startsWithLatch receives the codewords
         * @param capacity        sub-mode to start in
         * @return the sub-mode the text ends in
         */
        public static int encodeText(CharSequence main, int content, int offset, StringBuilder startsWithLatch, int capacity) {

            StringBuilder sqnc5 = new StringBuilder(offset);
            // Mode 0 is upper, 1 is lower, 2 is mixed, and any other value is punctuation, as the
            // switch labels show.
            int mode = capacity;
            int counter = 0;
            // counter advances only at the end of the loop body, so each continue handles the same
            // character again in the new mode. Any character that reaches a reverse-table lookup
            // must be below 128, or the index throws.
            while (true) {

                int ch = main.charAt(counter + content);
                switch (mode) {
                    case 0://UPPER
                        if(isUpperOrSpace((char) ch)){
                            if(ch == ' ') sqnc5.append((char) 26);
                            else sqnc5.append((char) (ch - 65));
                        }else if(isLowerOrSpace((char) ch)){
                            // 27 latches to lower mode.
                            sqnc5.append((char) 27);
                            mode = 1;
                            continue;
                        }else if(reverseA[ch] != -1){
                            sqnc5.append((char)28);
                            mode = 2;
                            continue;
                        }else{
                            // 29 shifts to punctuation for this one character only, so the mode
                            // stays upper.
                            sqnc5.append((char)29);
                            sqnc5.append((char) reverseB[ch]);
                        }
                        break;

                    case 1://LOWER
                        if (isLowerOrSpace((char) ch)) {
                            if (ch == ' ') sqnc5.append((char) 26);
                            else sqnc5.append((char) (ch - 97));
                        } else if (isUpperOrSpace((char) ch)) {
                            //shift to upper for one character
                            sqnc5.append((char) 27);
                            sqnc5.append((char) (ch - 65));
                        } else if(reverseA[ch] != -1){
                            sqnc5.append((char)28);
                            mode = 2;
                            continue;
                        }else{
                            sqnc5.append((char)29);
                            sqnc5.append((char) reverseB[ch]);
                        }
                        break;

                    case 2://MIXED
                        byte n2 = reverseA[ch];
                        if(n2 != -1){
                            sqnc5.append((char)n2);
                        } else if(isUpperOrSpace((char) ch)){
                            // From mixed mode, 28 latches to upper and 27 latches to lower.
                            sqnc5.append((char)28);
                            mode = 0;
                            continue;
                        }else if(isLowerOrSpace((char) ch)){
                            sqnc5.append((char)27);
                            mode = 1;
                            continue;
                        }else if(content+counter+1<offset && reverseB[main.charAt(content+counter+1)] != -1){
                            sqnc5.append((char)25);
                            mode = 3;
                            continue;
                        }else{
                            sqnc5.append((char)29);
                            sqnc5.append((char) reverseB[ch]);
                        }
                        break;

                    default://PUNC
                        byte n3 = reverseB[ch];
                        // In punctuation mode, 29 latches back to upper, and the character is then
                        // handled in upper mode.
                        if(n3 == -1){
                            sqnc5.append((char)29);
                            mode = 0;
                            continue;
                        }
                        sqnc5.append((char)n3);
                        break;
                }

                // The count is checked after writing, so the character at content is handled even
                // when offset is 0.
                if(++counter>=offset) break;
            }
            int lim = sqnc5.length();

            char ch = 0;
            // Values pair into codewords as first*30 + second. Starting in upper mode, "Ab" gives
            // the values 0, 27, 1, so the codewords are 27 and then 1*30 + 29 = 59 for the odd
            // last value after padding.
            for(int k = 0;k<lim;k++){
                if(k%2!=0) startsWithLatch.append(ch = (char) (sqnc5.charAt(k) + ch*30));
                else ch = sqnc5.charAt(k);
            }

            if(lim%2!=0) startsWithLatch.append((char)(29+(30*ch)));

            return mode; //the next block continues in this mode
        }

        /**
         * Space counts as both lower and upper, so it never forces a latch from either letter
         * mode.
         */
        public static boolean isLowerOrSpace(char ch) {
            return ch == ' ' || (ch >= 'a' && ch <= 'z');
        }

        public static boolean isUpperOrSpace(char ch) {
            return ch == ' ' || (ch >= 'A' && ch <= 'Z');
        }
}
