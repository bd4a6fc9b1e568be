package app.ui;

/** The list of constants an {@link EnumNameIterator} walks; the iterator keeps it as its owner. */
final class ConstantList {
}
