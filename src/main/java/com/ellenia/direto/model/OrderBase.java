package com.ellenia.direto.model;

public class OrderBase {

    private final Long id;
	private final boolean active;

    /**
     * An order built from an id alone is active by default.
     */
    public OrderBase(Long id) {
        this(id, true);
    }

    public OrderBase(Long id, boolean active) {
        this.id = id;
	    this.active = active;
    }

    public Long getId() {
        return id;
    }

	public enum Type {
		Header,
		Title,
		Id,
		Status,
		Promotions,
		Address,
		Warning,
		OrderItem,
		Footer,
		Unknown
	}
}
