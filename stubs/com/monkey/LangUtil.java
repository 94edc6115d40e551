// Stands in for the Monkey X runtime: the lenient string-to-number conversions of the language (Int(), Float()).
package com.monkey;

public class LangUtil{
	/**
	 * Like a BASIC Int(): the leading integer of the trimmed text ("36.0" gives 36, "-7px" gives
	 * -7); "" or text without a leading number gives 0. Never throws.
	 */
	public static int parseInt(String s){
		if(s==null){
			return 0;
		}
		s=s.trim();
		int i=0;
		boolean neg=false;
		if(i<s.length() && (s.charAt(i)=='-' || s.charAt(i)=='+')){
			neg=s.charAt(i)=='-';
			i++;
		}
		long v=0;
		while(i<s.length() && Character.isDigit(s.charAt(i)) && v<=Integer.MAX_VALUE){
			v=v*10+(s.charAt(i)-'0');
			i++;
		}
		if(neg){
			v=-v;
		}
		return (int)Math.max(Integer.MIN_VALUE,Math.min(Integer.MAX_VALUE,v));
	}
	/**
	 * The leading decimal number of the trimmed text ("1.25" gives 1.25, "3.5mm" gives 3.5, ".5"
	 * gives 0.5); "", "." or text without a leading number gives 0. Never throws.
	 */
	public static float parseFloat(String s){
		if(s==null){
			return 0;
		}
		s=s.trim();
		int n=s.length();
		int i=0;
		if(i<n && (s.charAt(i)=='-' || s.charAt(i)=='+')){
			i++;
		}
		int digits=0;
		while(i<n && Character.isDigit(s.charAt(i))){
			i++;
			digits++;
		}
		if(i<n && s.charAt(i)=='.'){
			i++;
			while(i<n && Character.isDigit(s.charAt(i))){
				i++;
				digits++;
			}
		}
		if(digits==0){
			return 0;
		}
		int end=i;
		// An exponent counts only when digits follow it ("2e" stays 2).
		if(i<n && (s.charAt(i)=='e' || s.charAt(i)=='E')){
			int j=i+1;
			if(j<n && (s.charAt(j)=='-' || s.charAt(j)=='+')){
				j++;
			}
			if(j<n && Character.isDigit(s.charAt(j))){
				while(j<n && Character.isDigit(s.charAt(j))){
					j++;
				}
				end=j;
			}
		}
		return Float.parseFloat(s.substring(0,end));
	}
}
