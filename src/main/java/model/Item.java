package model;

/** An element of an ItemBundle's item list; ItemBundle reads none of its members. */
public final class Item {
}
