// Stand-in for the B4A StringFunctions library's stringfunctions: string helpers counted from 1.
package ADR.stringdemo;

public class stringfunctions {
    // length characters of text from position start, the first character being 1
    public String _substring(String text, int start, int length) {
        int from = Math.min(Math.max(0, start - 1), text.length());
        return text.substring(from, Math.min(text.length(), from + length));
    }
}
