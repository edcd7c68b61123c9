create table if not exists biz_type (
	BUSINTYPECODE varchar(50) primary key,
	BUSINTYPENAME varchar(200)
);
create table if not exists biz_dict (
	DICTID int auto_increment primary key,
	BUSINTYPECODE varchar(50),
	BUSINCODE varchar(50),
	BUSINNAME varchar(200),
	PRIVILEGE int,
	STATUS varchar(1)
);
create table if not exists cfg_info (
	id int auto_increment primary key,
	cfg_code varchar(50),
	cfg_val varchar(200),
	cfg_type_code varchar(10),
	is_active varchar(1)
);
create table if not exists sys_user (
	id int auto_increment primary key,
	user_name varchar(50),
	password varchar(200)
);
