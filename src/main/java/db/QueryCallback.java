package db;

/** Marks a holder whose query callback a case 0 task calls onQuery on. */
public interface QueryCallback {
}
