package com.yqbsoft.laser.service.suppercore.transformer;

import java.util.List;

/**
 * Stand-in for the maker's paged query result: one page of the list and the total before paging.
 */
public class SupQueryResult<T> {
	private List<T> list;
	private long total;

	public List<T> getList() {
		return list;
	}

	public void setList(List<T> list) {
		this.list = list;
	}

	public long getTotal() {
		return total;
	}

	public void setTotal(long total) {
		this.total = total;
	}
}
