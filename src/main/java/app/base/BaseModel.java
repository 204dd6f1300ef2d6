/*
 * Abstract base for models that carry an integer status, which subclasses inherit.
 */
package app.base;

public abstract class BaseModel {
    public int status;
}
