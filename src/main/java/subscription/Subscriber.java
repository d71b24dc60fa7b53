/*
 * Callback contract with one method that receives each emitted value as an Object.
 */
package subscription;

public interface Subscriber {
    void onNext(Object obj);
}
