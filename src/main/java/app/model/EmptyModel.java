/*
 * A model with no fields and an empty no-argument constructor.
 */
package app.model;

/**
 * 空模型
 */
public class EmptyModel {

    public EmptyModel() {
    }
}
