package org.litepal.crud;

/**
 * Stand-in for LitePal's base class of stored models, which no registry serves. The app's models
 * extend it and call none of its members, so it holds none.
 */
public class LitePalSupport {
}
