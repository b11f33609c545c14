package com.welnora.vehicle.model.project;

/**
 * 项目分类选择返回. Callers read no field of it.
 */
public class ProjectSelectCategoryRsp {
}
