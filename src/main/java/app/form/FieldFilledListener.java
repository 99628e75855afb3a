package app.form;

/**
 * listener wywoływany po wypełnieniu wymaganych pól
 */
public interface FieldFilledListener {
    /**
     * Called when the last field reaches its length and no next field is found.
     */
    void onFilled();
}
