package app.ui;

import javax.annotation.CheckForNull;

final class HashCodes {

    // scrambles the bits of a hash code by multiply-rotate-multiply
    static int mixHash(int hash) {
        int result = hash * 0xcc9e2d51;
        result = Integer.rotateLeft(result, 15);
        result *= 0x1b873593;
        return result;
    }

    /**
     * Null hashes as 0 before mixing, so null arguments are accepted.
     */
    static int hashObject(@CheckForNull Object o) {
        return mixHash((o == null) ? 0 : o.hashCode());
    }

}
