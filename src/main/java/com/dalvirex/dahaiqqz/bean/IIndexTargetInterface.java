package com.dalvirex.dahaiqqz.bean;

/**
 * BaseIndexPinyinBean declares this interface but leaves getTarget to its subclasses.
 */
public interface IIndexTargetInterface {

    /**
     * 返回 索引 target
     */
    String getTarget();
}
