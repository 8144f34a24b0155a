/*
 * Decodes rules from a packed byte tree, and finds the rule whose path of node keys matches a
 * sequence of test entries. A node's next sibling starts at its own start plus 9 plus its key
 * length, rule length and children size. readRules walks every node depth first and collects each
 * parsed rule. matchRule goes down one tree level per test entry and moves back to siblings when a
 * branch fails. Both methods take an end offset that the sibling walk must hit exactly, because
 * their loops stop only when the offsets are equal.
 */
package text.rules.codec;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import strings.DateStringBuilder;

import enums.ErrorCodeGroup;

import app.lambdas.Match;
import app.lambdas.RequestContext;
import app.lambdas.Rule;
import app.lambdas.RuleEntry;
import app.lambdas.RuleFlags;
import app.lambdas.RuleType;

/**
 * Reads rules from a packed tree. Each node starts with a flags byte, a 2-byte key length,
 * a 2-byte rule length and a 4-byte children size, followed by the key, the rule and the
 * children.
 */
public final class BinaryRuleParser {

    /**
     * Packed tree bytes, stored as given; every offset passed to the instance methods indexes into
     * this array.
     */
    @NonNull
    public final byte[] data;

    /**
     * Separator placed between the two halves of a brace capture; matchRule splits the capture
     * text on it to get the key and value for the match map.
     */
    @NonNull
    public static final String UNICODE_SEP = String.valueOf((char) 0x1e);
    /**
     * Placeholder delimiters looked for inside node keys when the node's flags select brace
     * matching.
     */
    @NonNull
    public static final char[] BRACES = new char[]{'{', '}'};
    /**
     * Delimiters of an optional '|'-separated list inside a brace placeholder, which limits which
     * pattern slices the placeholder accepts.
     */
    @NonNull
    public static final char[] RBRACES = new char[]{'(', ')'};

    public BinaryRuleParser(@NonNull byte[] data) {
        this.data = data;
    }

    /**
     * Compares len bytes of packet, starting at from, with pattern; a length mismatch returns null
     * before any byte is read, so len 3 against a 4-byte pattern never touches packet.
     */
    public static MatchResult matchLiteral(
            byte[] packet,
            int from,
            int len,
            byte[] pattern
    ) {

        if (len != pattern.length) {
            return null;
        }

        int i = 0;
        while (i < len) {
            if (pattern[i] != packet[from + i]) {
                return null;
            }
            i++;
        }

        // Full equality gives a result with empty text and terminal false.
        return new MatchResult("", false);
    }


    /**
     * Decodes one rule record at offset: a type byte, a big-endian 2-byte pattern length and the
     * pattern, a 2-byte text length and the text, then a 1-byte variable length and the variable.
     * length only decides the zero case, and the record's own length fields decide how many bytes
     * are read. Example: a pattern length of 4 and a text length of 5 put the variable length byte
     * at offset + 3 + 4 + 2 + 5 = offset + 14.
     */
    public static Rule parseRule(@NonNull byte[] source, int length, int offset) {

        if (length == 0) {
            return null;
        }


        // The type byte is compared with the low byte of each candidate's flag value, and the
        // first hit is taken; masking both sides keeps values 128 to 255 from turning negative.
        int typeFlagValue = source[offset] & 0xFF;
        int typeFlag = 0;
        for (int f : ErrorCodeGroup.matchTypes(3)) {
            if ((RuleType.flagValue(f) & 0xFF) == typeFlagValue) {
                typeFlag = f;
                break;
            }
        }
        // Zero also serves as the not-found marker, so a byte that matches no candidate fails here
        // instead of building a rule.
        if (typeFlag == 0) {
            throw new IllegalStateException("Invalid flag value: " + typeFlagValue);
        }

        int patternLen = readUnsignedShort(source, offset + 1);
        String pattern = readUtf8(source, offset + 3, patternLen);
        int textLen = readUnsignedShort(source, offset + 3 + patternLen);
        String text = readUtf8(source, offset + 3 + patternLen + 2, textLen);
        // A zero variable length leaves var null, and only the Suffixed kind receives var.
        int varLen = source[offset + 3 + patternLen + 2 + textLen] & 0xFF;
        String var = null;
        if (varLen > 0) {
            var = readUtf8(source, offset + 3 + patternLen + 2 + textLen + 1, varLen);
        }

        // Kind 0 gives Exact, kind 1 gives Suffixed (the only kind that keeps the variable) and
        // kind 2 gives Prefixed; any other kind throws.
        switch (ErrorCodeGroup.kindOf(typeFlag)) {
            case 0:
                return new Rule.Exact(pattern, text);
            case 1:
                return new Rule.Suffixed(pattern, text, var);
            case 2:
                return new Rule.Prefixed(pattern, text);
            default:
                throw new IllegalStateException("Unhandled match type: ".concat(RuleType.describe(typeFlag)));
        }
    }

    /**
     * Copies len bytes from offset and decodes them as UTF-8; a range past the end of the array
     * makes System.arraycopy throw IndexOutOfBoundsException instead of returning a short string.
     */
    public static String readUtf8(byte[] data, int offset, int len) {
        byte[] text = new byte[len];
        System.arraycopy(data, offset, text, 0, len);
        try {
            return new String(text, "utf-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    /**
     * Big-endian and unsigned: bytes 0x01 and 0x02 give 258, and 0xFF 0xFF gives 65535 rather than
     * -1, because each byte is masked before shifting.
     */
    public static int readUnsignedShort(byte[] data, int offset) {
        return (data[offset] & 0xFF) << 8 | data[offset + 1] & 0xFF;
    }

    /**
     * Collects the rules of the node at offset, its whole subtree and every following sibling up
     * to end, in document order, with a node's own rule before its children's rules. The do-while
     * reads at least one node, so offset must start below end.
     */
    @NonNull
    public final ArrayList readRules(int offset, int end) {

        ArrayList rules = new ArrayList();

        do {

            // Despite its name, this value is the node's rule length. A node with no rule is only
            // a path step and adds nothing; a node's rule starts right after its key, at offset +
            // 9 + key length.
            int patternLen = readUnsignedShort(data, offset + 3);
            if (patternLen > 0) {
                rules.add(
                        parseRule(
                                data,
                                patternLen,
                                offset + 9 + readUnsignedShort(data, offset + 1)
                        )
                );
            }

            // A children size of zero means a leaf; otherwise the first child starts right after
            // the rule bytes, and the children end at that point plus the children size.
            int lhsChild = readInt(offset) == 0 ? -1 : offset + 9 + readUnsignedShort(data, offset + 1) + readUnsignedShort(data, offset + 3);
            if (lhsChild != -1) {

                rules.addAll(
                        readRules(
                                lhsChild,
                                offset + 9 + readUnsignedShort(data, offset + 1) + readUnsignedShort(data, offset + 3) + readInt(offset)
                        )
                );

            }
            // Skips the node and its whole subtree to reach the next sibling; for a key length of
            // 3, a rule length of 10 and a children size of 40, that is offset + 62.
            offset = offset + 9 + readUnsignedShort(data, offset + 1) + readUnsignedShort(data, offset + 3) + readInt(offset);
            if (offset == end) {
                offset = -1;
            }
        } while (offset != -1);


        return rules;
    }

    /**
     * Reads the node's children size from the big-endian bytes at offset + 5 through offset + 8,
     * so offset is a node start, not the position of the field itself.
     */
    public final int readInt(int offset) {
        return
                (data[offset + 5] & 0xFF) << 24 |
                        (data[offset + 6] & 0xFF) << 16 |
                        (data[offset + 7] & 0xFF) << 8 |
                        data[offset + 8] & 0xFF;
    }


    /**
     * Depth-first search for the rule reached by matching the entries of tests, one entry per tree
     * level, starting with tests[testOffset] against the sibling nodes from indexOffset to end.
     * Captures from brace keys build up in match, and substitutions supplies lookup nodes. Returns
     * the first Match found, or null once every sibling fails.
     */
    public final Match matchRule(
            @NonNull RequestContext ctx,
            @NonNull ArrayList tests,
            Map match,
            int testOffset,
            int indexOffset,
            int end,
            LinkedHashMap substitutions
    ) {


        Match result = null;
        do {

            RuleEntry check = (RuleEntry) tests.get(testOffset);
            // The flags byte is read both as RuleFlags and as a raw byte; the raw byte is masked
            // with the entry's mask, so a node whose flags share no bit with the mask is skipped
            // without comparing keys.
            RuleFlags flags = new RuleFlags(data[indexOffset]);

            MatchResult r = null;


            if ((check.mask & data[indexOffset]) != 0) {

                int l = readUnsignedShort(data, indexOffset + 1);
                int from = indexOffset + 9;
                // A length mismatch rejects the node only when its flags demand equal lengths;
                // otherwise a brace key may differ in length from the pattern.
                if (l != check.pattern.length && flags.lengthMustMatch) {
                    r = null;
                } else {

                    if (flags.usesBraces) {

                        int patternLength = check.pattern.length;

                        // An empty pattern, or a key that begins with an empty placeholder, gives
                        // no match.
                        if (patternLength == 0 || (data[from] == BRACES[0] && data[from + 1] == BRACES[1])) {
                            r = null;
                        } else {
                            int c = 0;
                            scan:
                            while (true) {
                                if (c >= patternLength) {
                                    // every pattern byte matched literally
                                    r = new MatchResult("", false);
                                    break;
                                }
                                // A key used up before the pattern cannot match.
                                if (c >= l) {
                                    break;
                                }
                                // c is the length of the literal prefix matched so far; each pass
                                // either tries a placeholder at key byte c or compares one byte
                                // literally.
                                int pi = from + c;
                                byte current = data[pi];
                                // Also starts the backward walk when the pattern's last byte
                                // matches here but the key still has bytes after it, so a key
                                // ending in a braced tail can be tried.
                                boolean lastWithTail = current == check.pattern[c] && c == patternLength - 1 && l > patternLength;

                                if (current == BRACES[0] || lastWithTail) {
                                    // walk the key backwards from its end towards the closing brace
                                    int keyIndex = l - 1;
                                    int patternIndex = patternLength - 1;
                                    while (keyIndex >= 0) {
                                        int closeAt = from + keyIndex;
                                        byte tail = data[closeAt];
                                        if (tail == BRACES[1]) {
                                            if (lastWithTail) {
                                                c++;
                                            }
                                            // A tail overlapping the matched prefix leaves no value.
                                            if (patternIndex - c + 1 < 0) {
                                                break scan;
                                            }
                                            // subKey is the slice of the pattern that the
                                            // placeholder covers, from c up to where the backward
                                            // walk stopped, and withinBraces is the key text
                                            // between '{' and '}'. For key '/{name}' and pattern
                                            // '/bob', c is 1, subKey is 'bob' and withinBraces is
                                            // 'name'.
                                            byte[] subKey = new byte[patternIndex - c + 1];
                                            int openAt = from + c;
                                            int innerLength = closeAt - openAt - 1;
                                            byte[] withinBraces = new byte[innerLength];
                                            System.arraycopy(check.pattern, c, subKey, 0, subKey.length);
                                            System.arraycopy(data, openAt + 1, withinBraces, 0, innerLength);

                                            // If withinBraces holds a '(', the text between it and
                                            // the first ')' is split on '|', and subKey must be
                                            // found there by Arrays.binarySearch, which needs that
                                            // list sorted; a hit keeps only the name before the
                                            // '('.
                                            int withinParentheses = -1;
                                            for (int i = 0; i < innerLength; i++) {
                                                if (withinBraces[i] == RBRACES[0]) {
                                                    withinParentheses = i;
                                                    break;
                                                }
                                            }
                                            if (withinParentheses != -1) {
                                                int closeParenthesis = -1;
                                                for (int i = 0; i < innerLength; i++) {
                                                    if (withinBraces[i] == RBRACES[1]) {
                                                        closeParenthesis = i;
                                                        break;
                                                    }
                                                }
                                                // A ')' that comes before the first '(', or no ')'
                                                // at all (which leaves -1), makes the placeholder
                                                // accept any slice and use the whole inner text as
                                                // its name.
                                                if (withinParentheses > closeParenthesis) {
                                                    withinParentheses = Integer.MAX_VALUE;
                                                } else if (Arrays.binarySearch(
                                                        new String(Arrays.copyOfRange(withinBraces, withinParentheses + 1, closeParenthesis)).split("\\|"),
                                                        new String(subKey)
                                                ) <= -1) {
                                                    withinParentheses = -1;
                                                }
                                            } else {
                                                withinParentheses = Integer.MAX_VALUE;
                                            }

                                            // Here -1 means the slice was not in the list, so r
                                            // stays null; Integer.MAX_VALUE means the whole inner
                                            // text is kept.
                                            if (withinParentheses > -1) {
                                                if (withinParentheses != Integer.MAX_VALUE) {
                                                    withinBraces = Arrays.copyOfRange(withinBraces, 0, withinParentheses);
                                                }
                                                // The capture text is built from the placeholder
                                                // name and the slice; the caller later splits it on
                                                // UNICODE_SEP into a key and a value.
                                                r = new MatchResult(
                                                        DateStringBuilder.build(
                                                                new String(withinBraces),
                                                                UNICODE_SEP,
                                                                new String(subKey)
                                                        ),
                                                        false
                                                );
                                            }
                                            break scan;
                                        }
                                        if (patternIndex < 0 || tail != check.pattern[patternIndex]) {
                                            break scan;
                                        }
                                        keyIndex--;
                                        patternIndex--;
                                    }
                                }

                                // When no placeholder resolved at this position, the byte must
                                // match literally, and a mismatch ends the scan with r still null.
                                if (data[pi] != check.pattern[c]) {
                                    break;
                                }
                                c++;
                            }
                        }

                    } else if (!flags.usesLookup) {
                        // Plain nodes need the key to equal the pattern byte for byte.
                        r = matchLiteral(
                                data,
                                indexOffset + 9,
                                l,
                                check.pattern
                        );
                    } else {
                        byte[] mapped = null;
                        // Lookup nodes: every substitution whose key equals this node's key is
                        // checked, and the last one in the map's insertion order wins.
                        for (Map.Entry sub : (Set<Map.Entry>) substitutions.entrySet()) {
                            if (matchLiteral(
                                    data,
                                    indexOffset + 9,
                                    l,
                                    (byte[]) sub.getKey()
                            ) != null) {
                                mapped = (byte[]) sub.getValue();
                            }
                        }
                        if (mapped == null) {
                            r = null;
                        } else {
                            // An empty mapped value gives a terminal result, which keeps the same
                            // test entry for the children; otherwise the mapped bytes must equal
                            // the entry's pattern.
                            if (mapped.length == 0) {
                                r = new MatchResult("", true);
                            } else if (matchLiteral(check.pattern, 0, check.pattern.length, mapped) != null) {
                                r = new MatchResult("", false);
                            } else {
                                r = null;
                            }
                        }
                    }
                }
            } else {
                r = null;
            }

            if (r != null) {
                Map matched = match;
                // Only brace results carry text. The capture goes into a copy, so the caller's map
                // and sibling branches never see it.
                if (!r.text.isEmpty()) {
                    matched = new HashMap((match != null ? match : Collections.emptyMap()));
                    String[] kv = r.text.split(UNICODE_SEP, -1);
                    matched.put(kv[0], kv[1]);
                }

                // At the last entry, a non-terminal match ends the search at this node: its rule
                // is parsed and wrapped with the captures, keyed by ctx. A node without a rule
                // leaves result null, so the search moves on to the siblings.
                if (testOffset >= tests.size() - 1 && !r.terminal) {
                    int l = readUnsignedShort(data, indexOffset + 3);
                    if (l > 0) {
                        Rule rule = parseRule(
                                data,
                                l,
                                indexOffset + 9 + readUnsignedShort(data, indexOffset + 1)
                        );
                        result = rule == null ? null : new Match(
                                rule,
                                Collections.singletonMap(ctx, matched)
                        );
                    }
                } else {

                    // Otherwise the search goes on in this node's children, with the next entry,
                    // or with the same entry after a terminal match; a leaf ends this branch.
                    int lhsChild = readInt(indexOffset) == 0 ? -1 : indexOffset + 9 + readUnsignedShort(data, indexOffset + 1) + readUnsignedShort(data, indexOffset + 3);
                    if (lhsChild != -1) {

                        result = matchRule(
                                ctx,
                                tests,
                                matched,
                                r.terminal ? testOffset : testOffset + 1,
                                lhsChild,
                                indexOffset + 9 + readUnsignedShort(data, indexOffset + 1) + readUnsignedShort(data, indexOffset + 3) + readInt(indexOffset),
                                substitutions
                        );

                    }
                }
            }

            // The first success returns at once. A failure moves to the next sibling, and reaching
            // end exactly stops the walk.
            if (result != null) {
                return result;
            } else {
                indexOffset = indexOffset + 9 + readUnsignedShort(data, indexOffset + 1) + readUnsignedShort(data, indexOffset + 3) + readInt(indexOffset);
                if (indexOffset == end)
                    indexOffset = -1;
            }


        } while (indexOffset != -1);
        return null;
    }
}
