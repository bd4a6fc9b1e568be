package app.ui;

/** A constant known by its name, as an enum constant is. */
interface NamedConstant {
    String name();
}
