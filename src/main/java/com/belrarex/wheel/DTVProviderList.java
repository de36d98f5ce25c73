/*
 * Collects DTVProvider entries and groups them by province into three parallel lists, with one
 * index per province across all three: province names, the provider names of each province and the
 * codes of each province. The getters build these lists on first use and do not rebuild them once
 * they are filled, so every add must come before the first getter call.
 */
package com.belrarex.wheel;

import java.util.ArrayList;
import java.util.List;

public class DTVProviderList {
	List<DTVProvider> providers=new ArrayList<DTVProvider>();
	List<String> provinces=new ArrayList<String>();//省份
	List<List<String>> provnames=new ArrayList<List<String>>();//每个省份对应的名称列表
	List<List<Integer>> codes=new ArrayList<List<Integer>>();
	int length=0;
	public void add(DTVProvider provider){
		providers.add(provider);
		length++;
	}
	/**
	 * Walks the providers in the order they were added. Example: P1:A, P1:B, P2:C gives provinces
	 * [P1, P2], names [[A, B], [C]] and codes in the same shape.
	 */
	private void initLists() {
		List<String> pros=new ArrayList<String>();
		 List<Integer> codec=new ArrayList<Integer>();
	    for (int i = 0; i < length; i++) {
	    	DTVProvider pro=providers.get(i);
	    	if(!checkexist(pro)){//不存在就另外开始计算
	    		provinces.add(pro.getProvince());
	    		if(pros !=null&&pros.size()>0){
	    			 provnames.add(pros);
	    			 codes.add(codec);
	    		}
	    		pros=new ArrayList<String>();
	    		codec=new ArrayList<Integer>();
	    	}
	    	
	    	pros.add(pro.getName());
	    	codec.add(pro.getCode());
	    }
	    
	    if(pros !=null&&pros.size()>0){
			 provnames.add(pros);
			 codes.add(codec);
		}
	}
	public List<String> getProvinceList() {
        if (provinces == null || provinces.size() == 0) {
        	initLists();
        }
        return provinces;
    }
	public List<String>  getProvidresList(int index){
		 if (provnames == null || provnames.size() == 0) {
			 
			 initLists();
         }
		 // The index must be below the province count, or get throws IndexOutOfBoundsException.
		 return provnames.get(index);
	}
	public List<Integer> getCodeList(int index){
		 if (codes == null || codes.size() == 0) {
			 
			 initLists();
         }
		 return codes.get(index);
	}
	private boolean checkexist(DTVProvider pro){
		for(int i=0;i<provinces.size();i++){
			if(pro.getProvince().equals(provinces.get(i))){
				return true;
			}
		}
		return false;
	}
}
