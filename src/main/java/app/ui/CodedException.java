/*
 * Exception that carries an integer code and a message, both passed unchanged to StatusException.
 */
package app.ui;

public class CodedException extends StatusException {

    public CodedException(int expCode, String msg) {
        super(expCode, msg);
    }

}
