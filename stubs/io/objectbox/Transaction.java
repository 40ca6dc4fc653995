// Stand-in for io.objectbox.Transaction (ObjectBox's JVM native library is x86-64 only): a token handed to the generated cursor;
// the store's writes run under its lock instead.
package io.objectbox;

public class Transaction {
    Transaction() {
    }
}
