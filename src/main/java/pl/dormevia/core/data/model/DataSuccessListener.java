/*
 * Generic callback that receives a single value of type T through onSuccess.
 */
package pl.dormevia.core.data.model;

public interface DataSuccessListener<T> {
    void onSuccess(T t);
}
